/*
 * Switches the pay button into its loading state when the go-to-payment action starts, as a
 * suspend Orbit intent body.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class QrScanPaymentScreenViewModelOnGoToPaymentClickedClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // Show the progress state on the pay button
        syntax.reduce {
            // Only buttonState changes; every other field of the current state is copied
            // unchanged.
            state.copy(
                buttonState = ButtonState.Loading
            )
        }
    }
}
