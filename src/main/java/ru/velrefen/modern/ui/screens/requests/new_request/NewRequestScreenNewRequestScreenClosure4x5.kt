/*
 * Asks the screen to open the date slot selector, sending the FragmentActivity captured at
 * construction along with the event.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import androidx.fragment.app.FragmentActivity

internal class NewRequestScreenNewRequestScreenClosure4x5(
    private val onEvent: (NewRequestScreenEvent) -> Unit,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        onEvent(NewRequestScreenEvent.ShowDateSlotSelector(activity))
    }
}
