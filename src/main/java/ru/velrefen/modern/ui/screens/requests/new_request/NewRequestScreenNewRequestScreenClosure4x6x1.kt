/*
 * No-argument callback that asks the screen to show the time slot selector.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

internal class NewRequestScreenNewRequestScreenClosure4x6x1(
    private val onEvent: (NewRequestScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(NewRequestScreenEvent.ShowTimeSlotSelector)
    }
}
