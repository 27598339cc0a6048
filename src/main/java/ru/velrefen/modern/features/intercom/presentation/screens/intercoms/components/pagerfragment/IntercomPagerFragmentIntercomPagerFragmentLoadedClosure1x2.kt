/*
 * Collects page indexes from a flow and turns each one into a selection event for the intercom of
 * the card at that index.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import kotlinx.coroutines.flow.FlowCollector

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState

// Reports the intercom of each page that becomes current.
internal class IntercomPagerFragmentIntercomPagerFragmentLoadedClosure1x2(
    private val cardsList: List<IntercomCardState>,
    private val onEvent: (IntercomsScreenEvent) -> Unit
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The value must be a valid index into cardsList, or the lookup throws inside the
        // collecting coroutine. For example, page 1 sends the id of the second card.
        onEvent(IntercomsScreenEvent.OnIntercomSelected(cardsList[value].intercomId))
    }

}
