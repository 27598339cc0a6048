/*
 * Object that only groups one composable, Content, called through the object's name; it draws the
 * same icon on every call.
 */
package ru.velrefen.modern.ui.screens.profile

import androidx.compose.runtime.Composable

import ru.velrefen.R
import ru.velrefen.modern.ui.components.icons.IconCircle

internal object ProfileScreenLoginMethodsIcon {
    @Composable
    fun Content() {
        // Shows only the ic_login_methods drawable inside IconCircle and takes no parameters.
        IconCircle(
            drawableRes = R.drawable.ic_login_methods
        )
    }
}
