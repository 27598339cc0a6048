/*
 * Forwards a visitor email edit as a ChangeVisitorEmail event. It passes the nullable visitor id
 * and the new email text unchanged, and checks no format here.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.ChangeVisitorEmail]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x2x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long?, String) -> Unit {
    override fun invoke(id: Long?, newEmail: String) {
        onEvent(NewKppCreateRequestScreenEvent.ChangeVisitorEmail(id, newEmail))
    }
}
