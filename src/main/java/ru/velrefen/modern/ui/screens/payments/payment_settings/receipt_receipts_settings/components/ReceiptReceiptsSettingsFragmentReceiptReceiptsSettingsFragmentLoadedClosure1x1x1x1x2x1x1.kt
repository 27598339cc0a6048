/*
 * A string callback that ignores its argument, sends OnReceiveByEmailClicked, and then sends
 * OnInputNewEmailValue carrying the text held in receiptsEmailState.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import androidx.compose.runtime.MutableState

import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent

internal class ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x1x1(
    private val onEvent: (ReceiptReceiptsSettingsScreenEvent) -> Unit,
    private val receiptsEmailState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The click event always goes out before the email text, in this order on every call.
        onEvent(ReceiptReceiptsSettingsScreenEvent.OnReceiveByEmailClicked)
        // The text comes from the shared state rather than the argument, so it is whatever was
        // last written to receiptsEmailState.
        onEvent(ReceiptReceiptsSettingsScreenEvent.OnInputNewEmailValue(receiptsEmailState.value))
    }
}
