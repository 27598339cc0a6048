/*
 * Wraps an event sink as a no-argument callback that sends the create-request click.
 */
package ru.velrefen.modern.ui.screens.requests

internal class RequestsScreenRequestsScreenClosure3x1x1(
    private val onEvent: (RequestsScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(RequestsScreenEvent.OnCreateRequestClicked)
    }
}
