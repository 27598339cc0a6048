/*
 * A stateless singleton reducer that returns a copy of the current state with the error dialog set
 * to Gone, hiding it and keeping all else.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal object NewRequestViewModelHideErrorDialogClosure1x1 :
    (SimpleContext<NewRequestState>) -> NewRequestState {
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState {
        return context.state.copy(
            errorDialogState = ErrorDialogState.Gone
        )
    }
}
