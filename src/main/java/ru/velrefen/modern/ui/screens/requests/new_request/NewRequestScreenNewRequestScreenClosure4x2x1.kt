/*
 * Forwards the receiver toggle's new checked value to the screen as an event.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure4x2x1(private val onEvent: (NewRequestScreenEvent) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onEvent(NewRequestScreenEvent.OnReceiverToggleClicked(value))
    }
}
