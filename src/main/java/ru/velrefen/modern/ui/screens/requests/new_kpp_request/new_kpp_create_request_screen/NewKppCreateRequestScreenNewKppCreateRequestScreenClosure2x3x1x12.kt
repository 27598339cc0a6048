/*
 * Adapts setMultiUsed into a one-argument callback that forwards the Boolean it receives to the
 * view model unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x12(private val viewModel: NewKppCreateRequestViewModel) : (Boolean) -> Unit {

    override fun invoke(newMultiUsed: Boolean) {
        viewModel.setMultiUsed(newMultiUsed)
    }
}
