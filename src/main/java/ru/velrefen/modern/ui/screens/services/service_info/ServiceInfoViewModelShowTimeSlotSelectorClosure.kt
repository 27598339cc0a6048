package ru.velrefen.modern.ui.screens.services.service_info

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState

/** Opens the time slot selector with the given items; the rest of the state is kept. */
internal class ServiceInfoViewModelShowTimeSlotSelectorClosure(
    private val items: List<String>,
    private val currentItem: String,
) : suspend (SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ServiceInfoState, ServiceInfoSideEffect>) {
        // Only visibleTimeSlotSelector changes; copy keeps every other field. currentItem is
        // passed as given, so a value missing from items is not rejected here.
        syntax.reduce {
            state.copy(
                timeSlotSelectorState = TimeSlotSelectorState.VisibleItems(items, currentItem)
            )
        }
    }
}
