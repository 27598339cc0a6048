/*
 * Parcelable request-success dialog state: Gone hides it; Visible carries the request id and two
 * display texts.
 */
package ru.velrefen.modern.ui.components.dialogs.request_success_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class RequestSuccessDialogState : Parcelable {

    @Parcelize
    object Gone : RequestSuccessDialogState()

    @Parcelize
    data class Visible(
        val requestId: Long = -1,
        val requestCreatedText: String = "",
        val requestCreatedReturnButton: String = ""
    ) : RequestSuccessDialogState()
}
