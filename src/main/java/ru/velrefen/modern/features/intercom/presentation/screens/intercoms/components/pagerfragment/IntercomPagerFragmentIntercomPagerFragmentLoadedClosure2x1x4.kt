/*
 * A lambda bound to one page that sends a selection event with that card's intercom id. It is the
 * same event the page-change collector sends.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState

// Selects the intercom of the card on the given page.
internal class IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x4(
    private val cardsList: List<IntercomCardState>,
    private val page: Int,
    private val onEvent: (IntercomsScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        // If the cards have ids 7 and 9, page 1 sends 9. A page past the end of the list throws.
        onEvent(IntercomsScreenEvent.OnIntercomSelected(cardsList[page].intercomId))
    }

}
