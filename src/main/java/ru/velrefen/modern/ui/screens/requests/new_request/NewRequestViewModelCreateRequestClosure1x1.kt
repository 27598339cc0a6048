/*
 * Finishes a successful request creation for the given id. It first posts the created side effect,
 * then in one reduce hides the waiting placeholder and makes the success dialog visible.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState

internal class NewRequestViewModelCreateRequestClosure1x1(
    private val requestId: Long,
) : suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.postSideEffect(NewRequestSideEffect.NewRequestCreated)
        syntax.reduce {
            state.copy(
                showWaitingPlaceholder = false,
                requestSuccessDialogState = RequestSuccessDialogState.Visible(
                    requestId,
                    App.context.getString(R.string.request_created_text, requestId),
                    App.context.getString(R.string.request_created_request_button)
                )
            )
        }
    }
}
