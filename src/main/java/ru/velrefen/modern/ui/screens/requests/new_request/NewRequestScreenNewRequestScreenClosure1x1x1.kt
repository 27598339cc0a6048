/*
 * Adapts the screen's event sink into a no-argument callback that reports a back press.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure1x1x1(private val onEvent: (NewRequestScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(NewRequestScreenEvent.OnBackPressed)
    }
}
