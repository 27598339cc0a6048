/*
 * Wraps onProductValueCounterChanged as an (Int) -> Unit, passing each value straight through
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components.order_button

internal class OrderButtonOrderButtonClosure1x1x2x1(
    private val onProductValueCounterChanged: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onProductValueCounterChanged(value)
    }
}
