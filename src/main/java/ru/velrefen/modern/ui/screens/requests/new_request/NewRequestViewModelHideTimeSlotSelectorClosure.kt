/*
 * Orbit intent body that sets the time slot selector bottom sheet state to Gone.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState

internal class NewRequestViewModelHideTimeSlotSelectorClosure :
    suspend (SimpleSyntax<NewRequestState, NewRequestSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<NewRequestState, NewRequestSideEffect>) {
        // Only timeSlotSelectorState changes; copy carries over all other fields of the current
        // state.
        syntax.reduce { state.copy(timeSlotSelectorState = TimeSlotSelectorState.Gone) }
    }
}
