/*
 * Holds a single one-off signal to navigate back, kept apart from the screen state.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

sealed interface ReceiptReceiptsSettingsScreenSideEffect {

    data object BackPressed : ReceiptReceiptsSettingsScreenSideEffect
}
