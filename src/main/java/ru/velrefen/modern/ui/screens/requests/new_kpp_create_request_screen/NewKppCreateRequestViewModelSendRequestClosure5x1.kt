/*
 * Returns a copy of the current state with showWaitingPlaceholder set to false, undoing what
 * NewKppCreateRequestViewModelSendRequestClosure sets.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object NewKppCreateRequestViewModelSendRequestClosure5x1 :
    (SimpleContext<NewKppCreateRequestState>) -> NewKppCreateRequestState {
    /**
     * The new state is built from the SimpleContext it is given.
     */
    override fun invoke(
        simpleContext: SimpleContext<NewKppCreateRequestState>
    ): NewKppCreateRequestState = simpleContext.state.copy(
        showWaitingPlaceholder = false
    )
}
