/*
 * Shows the success dialog once a request is created. A reduce builds a localized message from the
 * request id, then stores a visible dialog state that carries the id, that message and the return
 * button label.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models.Request
import ru.velrefen.modern.ui.components.dialogs.RequestSuccessDialogState

internal class NewKppCreateRequestViewModelCreateRequestClosure2x1(
    private val createdRequest: Request,
    private val requestCreatedReturnButton: String
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // The request id fills the format argument of the request_created_text resource, which
            // is looked up through the application-wide context.
            val message = App.context.getString(
                R.string.request_created_text,
                createdRequest.id
            )
            // The button state is left untouched here.
            state.copy(
                requestSuccessDialogState = RequestSuccessDialogState.Visible(
                    createdRequest.id,
                    message,
                    requestCreatedReturnButton
                )
            )
        }
    }
}
