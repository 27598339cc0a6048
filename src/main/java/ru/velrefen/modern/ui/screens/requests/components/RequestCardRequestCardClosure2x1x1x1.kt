/*
 * Binds an event handler and a request id into a no-argument callback that, when invoked, sends
 * OnSendBackForRevisionClicked for that id.
 */
package ru.velrefen.modern.ui.screens.requests.components

import ru.velrefen.modern.ui.screens.requests.RequestsScreenEvent

internal class RequestCardRequestCardClosure2x1x1x1(
    private val onEvent: (RequestsScreenEvent) -> Unit,
    private val requestId: Long,
) : () -> Unit {

    override fun invoke() {
        onEvent(RequestsScreenEvent.OnSendBackForRevisionClicked(requestId))
    }
}
