/*
 * Adapts changeColor into a callback that takes an id and the new color text, and forwards both
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen

internal class NewKppCreateRequestScreenNewKppCreateRequestScreenClosure2x3x1x8(private val viewModel: NewKppCreateRequestViewModel) :
    (Long, String) -> Unit {

    override fun invoke(id: Long, newColor: String) {
        viewModel.changeColor(id, newColor)
    }
}
