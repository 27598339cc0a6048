/*
 * Adapts the view model's sendRequest call into a no-argument function value that a UI event
 * handler can invoke.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x2x1(private val viewModel: NewKppCreateRequestViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.sendRequest()
    }
}
