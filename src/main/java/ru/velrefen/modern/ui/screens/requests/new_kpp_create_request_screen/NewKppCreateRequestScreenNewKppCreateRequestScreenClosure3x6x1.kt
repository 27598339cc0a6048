/*
 * Routes text typed as a transport number into a SearchTransports event. It sends the transport id
 * and the typed number string to onEvent unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.SearchTransports]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x6x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long, String) -> Unit {
    override fun invoke(id: Long, newNumber: String) {
        onEvent(NewKppCreateRequestScreenEvent.SearchTransports(id, newNumber))
    }
}
