/*
 * Builds a callback that adds a new Visitor whose id equals the size of the captured visitor list,
 * so two entries give id 2.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import ru.velrefen.modern.data.model.Visitor

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x3(
    private val viewModel: NewKppCreateRequestViewModel,
    private val visitorList: List<Visitor>
) : () -> Unit {

    override fun invoke() {
        viewModel.addVisitor(Visitor(id = visitorList.size.toLong()))
    }
}
