/*
 * Reducer that turns contact validation results into receiver error flags.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class NewRequestViewModelSendRequestClosure4x1(
    val isContactPersonNameValid: Boolean,
    val isContactPersonPhoneValid: Boolean
) : (SimpleContext<NewRequestState>) -> NewRequestState {
    /**
     * Each flag is the inverse of its validity input: a valid name with an invalid phone gives
     * isNameError false and isPhoneError true.
     */
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState = context.state.copy(
        receiverFragmentState = context.state.receiverFragmentState.copy(
            isNameError = !isContactPersonNameValid,
            isPhoneError = !isContactPersonPhoneValid,
        ),
    )
}
