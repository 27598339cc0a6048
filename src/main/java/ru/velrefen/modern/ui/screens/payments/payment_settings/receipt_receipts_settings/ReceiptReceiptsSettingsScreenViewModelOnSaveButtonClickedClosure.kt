/*
 * Switches the save button to ButtonState.Loading and saves nothing itself. The load-user-info
 * reducer in this package is one place that sets loadedButtonState instead.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class ReceiptReceiptsSettingsScreenViewModelOnSaveButtonClickedClosure :
    suspend (SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) {
        syntax.reduce { state.copy(saveButtonState = ButtonState.Loading) }
    }
}
