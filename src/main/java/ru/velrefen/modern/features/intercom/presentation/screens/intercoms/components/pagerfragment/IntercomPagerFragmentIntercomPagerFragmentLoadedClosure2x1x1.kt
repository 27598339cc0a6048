/*
 * A lambda bound to one page that sends an edit-name event carrying the page index and that card's
 * current name.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.components.IntercomCardState

// Requests editing of the name of the card on the given page.
internal class IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x1(
    private val onEvent: (IntercomsScreenEvent) -> Unit,
    private val page: Int,
    private val cardsList: List<IntercomCardState>
) : () -> Unit {

    override fun invoke() {
        // The name is read from the captured cardsList when the user clicks, so page must still be
        // a valid index into that list at that moment.
        onEvent(IntercomsScreenEvent.OnEditNameClick(page, cardsList[page].intercomName))
    }

}
