/*
 * Parcelable dialog entry pairing the id reported on click with its title.
 */
package ru.velrefen.modern.ui.components.dialogs.button_list_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ButtonListDialogItem(
    val id: Int,
    val title: String
) : Parcelable
