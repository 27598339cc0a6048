/*
 * A no-argument callback that clears the field by passing an empty string to onValueChange.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings.components

internal class ReceiptReceiptsSettingsFragmentEmailTextFieldClosure3x1x1(
    private val onValueChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() = onValueChange("")
}
