/*
 * Reducer that copies the current NewRequestState and changes only timeSlotSelectorState, setting
 * it to VisibleItems built from the view model's cached time slot list and selected slot.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.bottomsheet.TimeSlotSelectorState

/**
 * Отображение выбора интервала времени.
 */
internal class NewRequestViewModelShowTimeSlotSelectorClosure1x1(
    private val model: NewRequestViewModel
) : (SimpleContext<NewRequestState>) -> NewRequestState {

    /**
     * Both caches are read when the reducer runs, so the selector shows their values at that
     * moment. The current item is the string that getTimeSlotString returns for
     * cachedSelectedTimeSlot.
     */
    override fun invoke(context: SimpleContext<NewRequestState>): NewRequestState = context.state.copy(
        timeSlotSelectorState = TimeSlotSelectorState.VisibleItems(
            items = model.cachedTimeSlotStringsList,
            currentItem = model.getTimeSlotString(model.cachedSelectedTimeSlot)
        )
    )

}
