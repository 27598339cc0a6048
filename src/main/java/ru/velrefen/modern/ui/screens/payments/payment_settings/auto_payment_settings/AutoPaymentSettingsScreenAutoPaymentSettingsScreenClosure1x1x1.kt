/*
 * A no-argument callback that, when invoked, sends the back-press event to the event handler it
 * was built with.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

internal class AutoPaymentSettingsScreenAutoPaymentSettingsScreenClosure1x1x1(
    private val onEvent: (AutoPaymentSettingsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(AutoPaymentSettingsScreenEvent.OnBackPressed)
    }
}
