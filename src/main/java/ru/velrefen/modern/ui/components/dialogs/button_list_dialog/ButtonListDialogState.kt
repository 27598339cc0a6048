/*
 * Models the dialog as either hidden or shown with an optional title and button list, both null by
 * default; @Parcelize lets either state be written into a Parcel.
 */
package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ButtonListDialogState : Parcelable {
    @Parcelize
    object Gone : ButtonListDialogState()

    @Parcelize
    data class Visible(
        val title: String? = null,
        val buttonsList: List<ButtonListDialogItem>? = null
    ) : ButtonListDialogState()
}
