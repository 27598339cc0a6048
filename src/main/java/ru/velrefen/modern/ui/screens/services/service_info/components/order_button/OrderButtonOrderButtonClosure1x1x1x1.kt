/*
 * Adapts onSendRequestClick to an (Int) -> Unit, ignoring the passed value.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

internal class OrderButtonOrderButtonClosure1x1x1x1(
    private val onSendRequestClick: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onSendRequestClick()
    }
}
