/*
 * Converts Boolean binding expressions to visibility: true gives VISIBLE, false gives GONE.
 */
package ru.velrefen.utils

import android.view.View
import androidx.databinding.BindingConversion

@BindingConversion
fun convertBooleanToVisibility(visible: Boolean): Int {
    return if (visible) View.VISIBLE else View.GONE
}
