/*
 * A no-argument click callback that sends OnRepeatLinkSendingClick through onEvent each time it is
 * invoked, with no state of its own.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent

internal class ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x5x1(
    private val onEvent: (ReceiptReceiptsSettingsScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() = onEvent(ReceiptReceiptsSettingsScreenEvent.OnRepeatLinkSendingClick)
}
