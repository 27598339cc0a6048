/*
 * Function object that, when invoked, sends OnResendEmailClicked once to the wrapped event
 * handler.
 */
package ru.velrefen.modern.ui.components.cards

internal class WarningMessageWarningMessageNotConfirmedEmailClosure1x1x1x1x1(
    private val onEvent: (WarningMessageClickEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(WarningMessageClickEvent.OnResendEmailClicked)
    }
}
