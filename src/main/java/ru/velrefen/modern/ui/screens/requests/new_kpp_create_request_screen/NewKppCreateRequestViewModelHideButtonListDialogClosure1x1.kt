/*
 * Stateless singleton reducer that copies the screen state with buttonListDialogState set to Gone,
 * which closes the button list dialog, and as an object it shares one instance across all calls.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialogState

internal object NewKppCreateRequestViewModelHideButtonListDialogClosure1x1 :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    override fun invoke(context: SimpleContext<NewKppCreateRequestState>): NewKppCreateRequestState {
        return context.state.copy(
            buttonListDialogState = ButtonListDialogState.Gone
        )
    }
}
