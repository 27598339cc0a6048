/*
 * Turns each new text value into an event that sets the contact person's phone.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure4x10x1(private val onEvent: (NewRequestScreenEvent) -> Unit) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onEvent(NewRequestScreenEvent.SetContactPersonPhone(newValue))
    }
}
