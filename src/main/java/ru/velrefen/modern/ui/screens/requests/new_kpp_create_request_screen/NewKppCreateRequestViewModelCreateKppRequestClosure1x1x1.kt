/*
 * Suspending Orbit block for a created request: it first posts NewRequestCreated, then reduces the
 * state to show the success dialog and hide the waiting placeholder in one copy.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialogState

internal class NewKppCreateRequestViewModelCreateKppRequestClosure1x1x1(
    private val createdRequest: Request,
    private val requestId: Long,
    private val requestCreatedReturnButton: String
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.postSideEffect(NewKppCreateRequestSideEffect.NewRequestCreated)
        syntax.reduce {
            state.copy(
                requestSuccessDialogState = RequestSuccessDialogState.Visible(
                    requestId = requestId,
                    requestCreatedText = App.context.getString(R.string.request_created_text, createdRequest.id),
                    requestCreatedReturnButton = requestCreatedReturnButton
                ),
                showWaitingPlaceholder = false
            )
        }
    }
}
