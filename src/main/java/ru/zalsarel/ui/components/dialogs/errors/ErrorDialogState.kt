/*
 * Parcelable error-dialog state: Gone hides the dialog, and Visible carries an optional title and
 * message, where null means the defaults are used.
 */
package ru.zalsarel.ui.components.dialogs.errors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalsarel.utils.UiText

sealed class ErrorDialogState : Parcelable {

    @Parcelize
    object Gone : ErrorDialogState()

    @Parcelize
    data class Visible(
        val title: UiText? = null,
        val message: UiText? = null,
    ) : ErrorDialogState()
}
