/*
 * Adapts setTransportInternationalNumber into a callback that takes a transport id and a Boolean
 * flag, and passes both to the view model unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x9(private val viewModel: NewKppCreateRequestViewModel) :
    (Long, Boolean) -> Unit {

    override fun invoke(id: Long, internationalNumber: Boolean) {
        viewModel.setTransportInternationalNumber(id, internationalNumber)
    }
}
