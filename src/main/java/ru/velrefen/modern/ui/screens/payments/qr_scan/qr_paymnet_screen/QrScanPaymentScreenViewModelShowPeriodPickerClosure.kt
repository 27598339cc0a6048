/*
 * A suspend action that switches the payment period picker to Shown in the screen state. It takes
 * no input.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.base.DateSelectorState

/**
 * Opens the month and year picker of the payment period.
 */
internal class QrScanPaymentScreenViewModelShowPeriodPickerClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        syntax.reduce {
            // Only paymentPeriodPickerState changes. Other pickers and dialogs keep their current
            // state.
            state.copy(
                paymentPeriodPickerState = DateSelectorState.Shown
            )
        }
    }
}
