/*
 * Closes the payment period picker through one Orbit reduce on the screen state, which runs when
 * this suspend function is invoked with the screen's SimpleSyntax.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.base.DateSelectorState

internal class QrScanPaymentScreenViewModelHidePeriodPickerClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // The reduce block reads the latest state, so fields changed by earlier intents are kept.
        syntax.reduce {
            state.copy(
                paymentPeriodPickerState = DateSelectorState.Hidden
            )
        }
    }
}
