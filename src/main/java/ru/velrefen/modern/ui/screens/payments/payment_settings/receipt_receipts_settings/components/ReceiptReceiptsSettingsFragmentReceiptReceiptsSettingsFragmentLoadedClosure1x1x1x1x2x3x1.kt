/*
 * A text-change callback for the email field that stores the new text in receiptsEmailState and
 * reports it through OnInputNewEmailValue. It also sends RemoveErrorState when isError was true at
 * construction.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

import androidx.compose.runtime.MutableState

import ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.ReceiptReceiptsSettingsScreenEvent

internal class ReceiptReceiptsSettingsFragmentReceiptReceiptsSettingsFragmentLoadedClosure1x1x1x1x2x3x1(
    private val onEvent: (ReceiptReceiptsSettingsScreenEvent) -> Unit,
    private val isError: Boolean,
    private val receiptsEmailState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The state is written first, so the event below reads the new text.
        receiptsEmailState.value = value
        onEvent(ReceiptReceiptsSettingsScreenEvent.OnInputNewEmailValue(receiptsEmailState.value))
        // isError is fixed when this instance is built, so a later error change only takes effect
        // in a new instance.
        if (isError) {
            onEvent(ReceiptReceiptsSettingsScreenEvent.RemoveErrorState)
        }
    }
}
