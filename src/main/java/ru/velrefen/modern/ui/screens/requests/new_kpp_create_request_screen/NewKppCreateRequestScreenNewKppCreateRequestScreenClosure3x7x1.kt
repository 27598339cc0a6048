/*
 * Wraps an event sink as a two-argument callback that turns a transport picked from search into a
 * ChooseTransportFromSearch event.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import ru.velrefen.data.model.Transport

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x7x1(
    private val onEvent: (NewKppCreateRequestScreenEvent) -> Unit
) : (Long, Transport) -> Unit {
    override fun invoke(cacheId: Long, transport: Transport) {
        // The cacheId argument is passed on unchanged as the event's index.
        onEvent(
            NewKppCreateRequestScreenEvent.ChooseTransportFromSearch(
                index = cacheId,
                newTransport = transport
            )
        )
    }
}
