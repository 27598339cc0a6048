/*
 * Lets a terminal-settings listener be passed where a function of a commission is expected; invoke
 * forwards the commission to onTerminalSettingsLoaded and does nothing else.
 */
package ru.velrefen.app.screens.payment.bottom

import ru.velrefen.modern.data.model.PaymentTerminalCommission

internal class PaymentBottomControllerLoadTerminalSettingsRbsClosure4(
    private val listener: PaymentBottomController.PaymentTerminalSettingsListener
) : (PaymentTerminalCommission) -> Unit {
    override operator fun invoke(commission: PaymentTerminalCommission) {
        listener.onTerminalSettingsLoaded(commission)
    }
}
