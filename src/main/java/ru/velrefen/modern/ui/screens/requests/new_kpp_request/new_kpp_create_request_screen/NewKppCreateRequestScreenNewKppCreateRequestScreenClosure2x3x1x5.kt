/*
 * Adapts changeTransportName into a callback that takes a transport id and the new name text, and
 * forwards both to the view model unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x5(private val viewModel: NewKppCreateRequestViewModel) :
    (Long, String) -> Unit {

    override fun invoke(id: Long, newName: String) {
        viewModel.changeTransportName(id, newName)
    }
}
