/*
 * Adapts changeVisitorEmail into a callback that takes a visitor id, which may be null, and the
 * new email text, and forwards both unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x2(private val viewModel: NewKppCreateRequestViewModel) :
    (Long?, String) -> Unit {

    override fun invoke(id: Long?, newEmail: String) {
        viewModel.changeVisitorEmail(id, newEmail)
    }
}
