/*
 * Orbit intent body that resets timeSlotFragmentState to Gone while keeping every other
 * NewRequestState field.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class NewRequestViewModelInitTimeSlotFragmentClosure2 :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // The reducer ignores any previous fragment state, so running it twice gives the same
        // result.
        syntax.reduce { state.copy(timeSlotFragmentState = TimeSlotFragmentState.Gone) }
    }
}
