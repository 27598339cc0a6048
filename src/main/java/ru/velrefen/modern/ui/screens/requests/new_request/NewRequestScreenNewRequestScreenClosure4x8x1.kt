/*
 * Reports a request to reset the dynamic field with the given id to the screen.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure4x8x1(private val onEvent: (NewRequestScreenEvent) -> Unit) : (Long) -> Unit {
    override fun invoke(id: Long) {
        onEvent(NewRequestScreenEvent.OnResetDynamicField(id))
    }
}
