/*
 * Parcelable states for a button, so a button's state can be written to a Parcel: loading, error,
 * or loaded with a label and an enabled flag.
 */
package ru.zalsarel.ui.components.buttons

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ButtonState : Parcelable {

    @Parcelize
    object Loading : ButtonState()

    @Parcelize
    object Error : ButtonState()

    @Parcelize
    data class Loaded(val text: String? = "", val enabled: Boolean = true) : ButtonState()
}
