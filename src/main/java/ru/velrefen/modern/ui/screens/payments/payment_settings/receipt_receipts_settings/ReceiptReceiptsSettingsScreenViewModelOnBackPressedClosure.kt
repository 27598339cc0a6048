/*
 * Handles back press by posting BackPressed as a one-off side effect and leaves the state
 * unchanged, so any navigation is up to whoever collects side effects.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ReceiptReceiptsSettingsScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<ReceiptReceiptsSettingsScreenState, ReceiptReceiptsSettingsScreenSideEffect>) {
        syntax.postSideEffect(ReceiptReceiptsSettingsScreenSideEffect.BackPressed)
    }
}
