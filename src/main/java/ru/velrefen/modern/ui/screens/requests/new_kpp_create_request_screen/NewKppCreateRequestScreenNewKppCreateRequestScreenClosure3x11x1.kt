/*
 * Takes a transport id from the caller and passes it unchanged to onEvent inside a DeleteTransport
 * event.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.DeleteTransport]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x11x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        onEvent(NewKppCreateRequestScreenEvent.DeleteTransport(id))
    }
}
