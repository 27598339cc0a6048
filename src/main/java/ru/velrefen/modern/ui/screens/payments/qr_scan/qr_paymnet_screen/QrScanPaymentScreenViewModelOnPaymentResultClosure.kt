/*
 * Runs when a payment result arrives: it posts a single side effect that sends the screen to the
 * payments screen and leaves the state unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class QrScanPaymentScreenViewModelOnPaymentResultClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        syntax.postSideEffect(QrScanPaymentScreenSideEffect.NavigateToPaymentsScreen)
    }
}
