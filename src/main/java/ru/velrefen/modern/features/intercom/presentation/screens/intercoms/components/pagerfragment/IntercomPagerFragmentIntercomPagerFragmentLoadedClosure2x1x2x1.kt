/*
 * A lambda bound to one page index that sends a call-history event for that page.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment

import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.IntercomsScreenEvent

// Opens the call history for the given page.
internal class IntercomPagerFragmentIntercomPagerFragmentLoadedClosure2x1x2x1(
    private val onEvent: (IntercomsScreenEvent) -> Unit,
    private val page: Int
) : () -> Unit {

    override fun invoke() {
        // Only the index is sent, and no list is read on this path.
        onEvent(IntercomsScreenEvent.OnCallHistoryClick(page))
    }

}
