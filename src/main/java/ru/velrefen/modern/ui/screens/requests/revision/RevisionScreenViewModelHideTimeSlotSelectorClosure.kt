/*
 * Orbit intent body that hides the revision screen's time slot selector bottom sheet by setting
 * its state to Gone.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState

internal class RevisionScreenViewModelHideTimeSlotSelectorClosure :
    suspend (SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<RevisionScreenState, RevisionScreenSideEffect>) {
        syntax.reduce {
            // Because copy keeps every other field, only the selector state changes.
            state.copy(timeSlotSelectorState = TimeSlotSelectorState.Gone)
        }
    }
}
