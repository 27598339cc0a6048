/*
 * Wraps the event sink as an Int callback, forwarding each value as a product counter change.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure2x2x1(
    private val onEvent: (NewRequestScreenEvent) -> Unit,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        onEvent(NewRequestScreenEvent.OnProductValueCounterChanged(value))
    }
}
