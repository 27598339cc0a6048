/*
 * Adapts deleteTransport into a one-argument callback that forwards a non-null transport id to the
 * view model unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x11(private val viewModel: NewKppCreateRequestViewModel) : (Long) -> Unit {

    override fun invoke(id: Long) {
        viewModel.deleteTransport(id)
    }
}
