/*
 * Forwards a visitor name edit as a ChangeVisitorName event. The visitor id is nullable and is
 * passed along as is, together with the new name text.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.ChangeVisitorName]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x1x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long?, String) -> Unit {
    override fun invoke(id: Long?, newName: String) {
        onEvent(NewKppCreateRequestScreenEvent.ChangeVisitorName(id, newName))
    }
}
