/*
 * Wraps a terminal-settings listener as a function value, so each commission passed to invoke goes
 * unchanged to onTerminalSettingsLoaded.
 */
package ru.velrefen.app.screens.payment.bottom

import ru.velrefen.modern.data.model.PaymentTerminalCommission

internal class PaymentBottomControllerLoadTerminalSettingsRbsClosure2(
    private val listener: PaymentBottomController.PaymentTerminalSettingsListener
) : (PaymentTerminalCommission) -> Unit {
    override operator fun invoke(commission: PaymentTerminalCommission) {
        listener.onTerminalSettingsLoaded(commission)
    }
}
