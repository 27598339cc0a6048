/*
 * Orbit intent body that sets the revision screen's time slot fragment state to Gone. All other
 * screen state stays as it was.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class RevisionScreenViewModelLoadTimeSlotFragmentClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Replacing the state with Gone drops any Loaded payload that was there before,
            // including the date and the formatted slot.
            state.copy(timeSlotFragmentState = TimeSlotFragmentState.Gone)
        }
    }
}
