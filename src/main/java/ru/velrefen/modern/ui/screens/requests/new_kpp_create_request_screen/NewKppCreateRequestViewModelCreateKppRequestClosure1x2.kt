/*
 * Suspending Orbit block for a failed request: a single reduce clears the waiting placeholder and
 * opens the error dialog with the title and message carried by modelError.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NewKppCreateRequestViewModelCreateKppRequestClosure1x2(
    private val modelError: ErrorModelNew
) : suspend (SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewKppCreateRequestState, NewKppCreateRequestSideEffect>) {
        syntax.reduce {
            state.copy(
                showWaitingPlaceholder = false,
                errorDialogState = ErrorDialogState.Visible(modelError.title, modelError.errorMessage)
            )
        }
    }
}
