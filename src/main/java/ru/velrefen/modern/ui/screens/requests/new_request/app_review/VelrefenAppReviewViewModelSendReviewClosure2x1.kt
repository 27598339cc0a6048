/*
 * Shows the success dialog after a review. The reducer replaces successDialogState with a
 * DialogState.Visible built from string resources for the header, the message and a single confirm
 * button.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class VelrefenAppReviewViewModelSendReviewClosure2x1 :
    suspend (SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<VelrefenAppReviewState, VelrefenAppReviewSideEffect>) {
        syntax.reduce {
            // Only mainHeader, mainText and yesButtonText are passed, and the confirm label is the
            // plain ok string. The send button state is not touched here; a separate reducer
            // resets it.
            state.copy(
                successDialogState = DialogState.Visible(
                    mainHeader = UiText.StringResource(R.string.rate_app_dialog_title),
                    mainText = UiText.StringResource(R.string.rate_app_dialog_msg),
                    yesButtonText = UiText.StringResource(R.string.ok)
                )
            )
        }
    }
}
