/*
 * Turns the event sink into a no-argument callback that emits the continue-clicked event.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

internal class ContinueClickAction(
    private val onEvent: (NewPropertyScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(NewPropertyScreenEvent.OnContinueClicked)
    }
}
