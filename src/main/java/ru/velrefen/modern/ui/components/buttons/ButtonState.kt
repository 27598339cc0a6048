/*
 * Models a button's display state as a Parcelable sealed hierarchy, so it can be saved and
 * restored; Loaded defaults to an empty dynamic string, enabled, with no icon.
 */
package ru.velrefen.modern.ui.components.buttons

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import ru.velrefen.core.domain.common.UiText

sealed class ButtonState : Parcelable {
    @Parcelize
    object Gone : ButtonState()

    @Parcelize
    object Loading : ButtonState()

    @Parcelize
    data class Loaded(
        val text: UiText? = UiText.DynamicString(""),
        @DrawableRes val iconResId: Int? = null,
        val enabled: Boolean = true
    ) : ButtonState()
}
