/*
 * Intent step with no captured data. It reduces NewRequestState so the time slot section becomes
 * Gone and copies every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

/**
 * Hides the time slot fragment.
 */
internal class NewRequestViewModelLoadTimeSlotsClosure1x1 :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // Running this again produces the same state, so repeated calls change nothing further.
        syntax.reduce {
            state.copy(
                timeSlotFragmentState = TimeSlotFragmentState.Gone
            )
        }
    }
}
