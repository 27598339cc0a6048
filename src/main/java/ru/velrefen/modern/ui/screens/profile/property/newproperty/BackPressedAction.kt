/*
 * Wraps the screen's event sink as a no-argument callback that reports a back press.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

internal class BackPressedAction(
    private val onEvent: (NewPropertyScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(NewPropertyScreenEvent.OnBackPressed)
    }
}
