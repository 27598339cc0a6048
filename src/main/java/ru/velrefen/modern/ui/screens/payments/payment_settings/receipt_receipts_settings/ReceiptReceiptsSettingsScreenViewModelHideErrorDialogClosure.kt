/*
 * Hides the receipt-settings error dialog with an Orbit reduce that sets errorDialogState to
 * ErrorDialogState.Gone.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ReceiptReceiptsSettingsScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) {
        // Only the dialog field changes; copy keeps every other field of the current state.
        syntax.reduce { state.copy(errorDialogState = ErrorDialogState.Gone) }
    }
}
