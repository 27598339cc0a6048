/*
 * Closes the time-slot bottom sheet by reducing its selector state to Gone. The chosen date and
 * slot fields in the screen state are left as they were.
 */
package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState

internal class ServiceInfoViewModelHideTimeSlotSelectorClosure :
    suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        syntax.reduce {
            state.copy(timeSlotSelectorState = TimeSlotSelectorState.Gone)
        }
    }
}
