/*
 * Turns a no-argument send action into the SendRequest event. No request data is read here; the
 * handler only emits the event to onEvent.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.SendRequest]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x20x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(NewKppCreateRequestScreenEvent.SendRequest)
    }
}
