/*
 * Adapts changeVisitorName into a two-argument callback that forwards a visitor id, which may be
 * null, and the typed name unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x1(private val viewModel: NewKppCreateRequestViewModel) :
    (Long?, String) -> Unit {

    override fun invoke(id: Long?, newName: String) {
        viewModel.changeVisitorName(id, newName)
    }
}
