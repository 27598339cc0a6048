/*
 * Intent step that hides the time slot fragment by reducing its state to Gone; nothing else in the
 * state changes, and any previously loaded date and time text is dropped.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class NewRequestViewModelSetTimeSlotFragmentClosure1x1 :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        syntax.reduce {
            state.copy(timeSlotFragmentState = TimeSlotFragmentState.Gone)
        }
    }
}
