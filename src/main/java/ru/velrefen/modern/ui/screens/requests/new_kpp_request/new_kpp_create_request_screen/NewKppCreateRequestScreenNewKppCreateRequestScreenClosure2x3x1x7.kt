/*
 * Adapts chooseTransportFromSearch into a callback that takes a target transport id and a
 * Transport object, and forwards both to the view model unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

import ru.velrefen.modern.data.model.Transport

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x7(private val viewModel: NewKppCreateRequestViewModel) :
    (Long, Transport) -> Unit {

    override fun invoke(id: Long, transport: Transport) {
        viewModel.chooseTransportFromSearch(id, transport)
    }
}
