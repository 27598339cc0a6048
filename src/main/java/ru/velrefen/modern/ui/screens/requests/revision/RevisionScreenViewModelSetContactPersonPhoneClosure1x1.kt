/*
 * A stateless singleton reducer that clears the receiver phone error flag. It leaves the phone
 * value and all other fields as they are, so one instance can be shared.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object RevisionScreenViewModelSetContactPersonPhoneClosure1x1 :
    (SimpleContext<RevisionScreenState>) -> RevisionScreenState {

    override fun invoke(state: SimpleContext<RevisionScreenState>): RevisionScreenState {
        return state.state.copy(
            receiverFragmentState = state.state.receiverFragmentState.copy(
                isPhoneError = false
            )
        )
    }

}
