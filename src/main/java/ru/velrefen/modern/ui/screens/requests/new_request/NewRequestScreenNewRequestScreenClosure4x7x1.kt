/*
 * No-argument callback that reports a click on the address selector as an event.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure4x7x1(private val onEvent: (NewRequestScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(NewRequestScreenEvent.OnAddressSelectorClick)
    }
}
