/*
 * Signals a back press to the screen as an Orbit side effect. No state is reduced, so any
 * navigation is left to whoever collects the effect.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class QrScanPaymentScreenViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        syntax.postSideEffect(QrScanPaymentScreenSideEffect.BackPressed)
    }
}
