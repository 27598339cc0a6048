/*
 * Adapts the event sink into a no-argument callback that sends the close-period-selector event.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

internal class ClosePeriodSelectorAction(
    private val onEvent: (NewPropertyScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(NewPropertyScreenEvent.OnClosePeriodSelector)
    }
}
