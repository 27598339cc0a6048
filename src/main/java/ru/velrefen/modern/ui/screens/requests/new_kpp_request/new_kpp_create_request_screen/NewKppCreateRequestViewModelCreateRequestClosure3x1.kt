/*
 * Handles a failed request creation in one reduce: it opens the error dialog with the error
 * model's title and message and moves the button from loading back to loaded.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.ErrorDialogState
import ru.velrefen.modern.ui.screens.services.service_info.components.order_button.ButtonState

internal class NewKppCreateRequestViewModelCreateRequestClosure3x1(private val modelError: ErrorModelNew) :
    suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            // Both fields change in a single copy, so the dialog and the button reset arrive in
            // the same state update.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    modelError.title,
                    modelError.message
                ),
                buttonState = ButtonState.Loaded
            )
        }
    }
}
