/*
 * Function object whose handler accepts only OnPayDebtClicked; invoking it passes that singleton
 * event.
 */
package ru.velrefen.modern.ui.components.cards

internal class WarningMessageWarningMessageWithButtonClosure1x1x2x1(
    private val onEvent: (WarningMessageClickEvent.OnPayDebtClicked) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(WarningMessageClickEvent.OnPayDebtClicked)
    }
}
