/*
 * Turns each new text value into an event that sets the contact person's name.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure4x9x1(private val onEvent: (NewRequestScreenEvent) -> Unit) : (String) -> Unit {
    override fun invoke(newValue: String) {
        onEvent(NewRequestScreenEvent.SetContactPersonName(newValue))
    }
}
