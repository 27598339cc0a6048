/*
 * Builds a new Visitor for an AddVisitor event. The visitor's id is the size of the visitor list
 * supplied when the handler was constructed.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import ru.velrefen.data.model.Visitor

/**
 * Handler, вызывающий событие [NewKppCreateRequestScreenEvent.AddVisitor]
 */
internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x3(
    private val onEvent: (event: NewKppCreateRequestScreenEvent) -> Unit,
    private val visitorList: List<Visitor>,
) : () -> Unit {
    /**
     * For example, a list with three visitors gives the new visitor id 3, and an empty list gives
     * id 0.
     */
    override fun invoke() {
        onEvent(
            NewKppCreateRequestScreenEvent.AddVisitor(
                visitor = Visitor(id = visitorList.size.toLong())
            )
        )
    }
}
