/*
 * The dialog is either hidden or visible. Visible defaults to the alert icon, empty dynamic title
 * and message, and the OK label. Both states can be written to a Parcel.
 */
package ru.velrefen.modern.ui.components.moe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText

sealed class MoeInfoDialogState : Parcelable {

    @Parcelize
    object Gone : MoeInfoDialogState()

    @Parcelize
    data class Visible(
        val iconResId: Int = R.drawable.ic_alert,
        val title: UiText = UiText.DynamicString(""),
        val message: UiText = UiText.DynamicString(""),
        val buttonLabel: Int = R.string.ok
    ) : MoeInfoDialogState()

}
