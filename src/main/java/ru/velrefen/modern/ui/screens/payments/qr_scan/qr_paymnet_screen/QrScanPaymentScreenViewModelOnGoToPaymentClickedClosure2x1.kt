/*
 * Runs one step of the go-to-payment click inside an Orbit intent: it passes the nested reducer
 * class, built around the view model, to reduce.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class QrScanPaymentScreenViewModelOnGoToPaymentClickedClosure2x1(
    private val viewModel: QrScanPaymentScreenViewModel
) : suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // The reducer holds the view model so it can read from it when Orbit applies it to the
        // current state.
        syntax.reduce(QrScanPaymentScreenViewModelOnGoToPaymentClickedClosure2x1x1(viewModel))
    }
}
