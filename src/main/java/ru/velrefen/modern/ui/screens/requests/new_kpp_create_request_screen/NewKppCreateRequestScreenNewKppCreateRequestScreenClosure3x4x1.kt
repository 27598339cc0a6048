/*
 * Forwards a visitor delete action as a DeleteVisitor event with the visitor's id unchanged. A
 * null id is passed on to onEvent as well.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.DeleteVisitor]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x4x1(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
) : (Long?) -> Unit {
    override fun invoke(id: Long?) {
        onEvent(NewKppCreateRequestScreenEvent.DeleteVisitor(id))
    }
}
