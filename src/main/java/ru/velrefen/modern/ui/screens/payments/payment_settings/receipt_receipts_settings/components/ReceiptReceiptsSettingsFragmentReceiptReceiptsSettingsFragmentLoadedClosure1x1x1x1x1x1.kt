/*
 * A string callback that ignores the text it receives and sends OnReceiveByMailClicked through
 * onEvent.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent

internal class ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x1x1(
    private val onEvent: (ReceiptReceiptsSettingsScreenEvent) -> Unit,
) : (String) -> Unit {
    /**
     * Whatever string arrives, the same single event is sent on each call.
     */
    override fun invoke(value: String) = onEvent(ReceiptReceiptsSettingsScreenEvent.OnReceiveByMailClicked)
}
