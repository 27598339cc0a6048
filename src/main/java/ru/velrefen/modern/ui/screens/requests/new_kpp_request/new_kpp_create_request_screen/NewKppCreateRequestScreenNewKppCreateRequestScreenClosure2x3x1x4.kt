/*
 * Adapts deleteVisitor into a one-argument callback that passes a visitor id, which may be null,
 * to the view model unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x4(private val viewModel: NewKppCreateRequestViewModel) : (Long?) -> Unit {

    override fun invoke(id: Long?) {
        viewModel.deleteVisitor(id)
    }
}
