/*
 * Forwards a transport id and the typed number text to searchTransports, so number input is
 * handled as a search call rather than a plain setter.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x6(private val viewModel: NewKppCreateRequestViewModel) :
    (Long, String) -> Unit {

    override fun invoke(id: Long, newNumber: String) {
        viewModel.searchTransports(id, newNumber)
    }
}
