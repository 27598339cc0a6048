/*
 * A no-argument callback that reports a continue-button click to the event handler it was built
 * with.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

internal class AutoPaymentSettingsScreenAutoPaymentSettingsScreenClosure3x1x1x1x1(
    private val onEvent: (AutoPaymentSettingsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AutoPaymentSettingsScreenEvent.OnContinueButtonClick)
    }
}
