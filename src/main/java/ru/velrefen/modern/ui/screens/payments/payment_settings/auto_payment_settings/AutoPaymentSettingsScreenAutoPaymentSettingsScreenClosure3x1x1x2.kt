/*
 * A no-argument callback that reads the offer label from string resources and sends it inside an
 * offer-clicked event.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import android.content.Context
import ru.velrefen.R

internal class AutoPaymentSettingsScreenAutoPaymentSettingsScreenClosure3x1x1x2(
    private val context: Context,
    private val onEvent: (AutoPaymentSettingsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The label is read on each invocation, not once at construction.
        val text = context.getString(R.string.payment_screen_payment_offer_label)
        onEvent(AutoPaymentSettingsScreenEvent.OnOfferClicked(text))
    }
}
