/*
 * Models whether the button list dialog is hidden or shown, and with which title and buttons.
 */
package ru.zalsarel.ui.components.dialogs.buttonlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalsarel.utils.UiText

sealed class ButtonListDialogState : Parcelable {

    @Parcelize
    object Gone : ButtonListDialogState()

    /**
     * Both fields default to null, so a Visible state with no title or buttons can be created.
     */
    @Parcelize
    data class Visible(
        val title: UiText? = null,
        val buttonsList: List<ButtonListDialogItem>? = null
    ) : ButtonListDialogState()
}
