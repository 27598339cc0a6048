package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent

// Opens the door of the intercom on the given page.
internal class IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x3x1(
    private val onEvent: (IntercomsScreenEvent) -> Unit,
    private val page: Int
) : () -> Unit {

    /**
     * Only the page index is sent; mapping it to an intercom is left to the receiver of the event.
     */
    override fun invoke() {
        onEvent(IntercomsScreenEvent.OnOpenDoorClick(page))
    }

}
