/*
 * Clears the cached time slot by replacing timeSlotFragmentState with a fresh Loaded value whose
 * error flag is off. Any earlier time slot state is dropped.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment.TimeSlotFragmentState

internal class RevisionScreenViewModelClearCachedTimeSlotClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Only isError is passed, so any other Loaded parameters take their declared defaults.
            state.copy(
                timeSlotFragmentState = TimeSlotFragmentState.Loaded(
                    isError = false,
                )
            )
        }
    }
}
