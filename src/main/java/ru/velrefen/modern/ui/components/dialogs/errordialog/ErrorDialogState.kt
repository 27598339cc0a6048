/*
 * Dialog visibility state, Parcelable so it can be written to a Bundle.
 */
package ru.velrefen.modern.ui.components.dialogs.errordialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ErrorDialogState : Parcelable {
    @Parcelize
    object Gone : ErrorDialogState()

    @Parcelize
    data class Visible(
        val title: String? = null,
        val message: String? = null,
    ) : ErrorDialogState()
}
