/*
 * A reducer that sets the error dialog to Visible and takes its title and message from an
 * ErrorModelNew.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class NewKppCreateRequestViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?
) : (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(reduce: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        // A null errorModel still yields a Visible dialog whose title and message are both null,
        // and a null title or errorMessage inside the model also passes through as null.
        return reduce.state.copy(
            errorDialogState = ErrorDialogState.Visible(
                title = errorModel?.title,
                message = errorModel?.errorMessage
            )
        )
    }
}
