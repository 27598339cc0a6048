/*
 * Forwards a transport name edit as a ChangeTransportName event. The transport's non-null id and
 * the new name text reach onEvent unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.ChangeTransportName]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x5x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long, String) -> Unit {
    override fun invoke(id: Long, newName: String) {
        onEvent(NewKppCreateRequestScreenEvent.ChangeTransportName(id, newName))
    }
}
