/*
 * Closes the address picker. When invoked with the screen's SimpleSyntax, it runs a single Orbit
 * reduce that sets only the picker state.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.base.interfaces.BottomItemsSelectorState

internal class QrScanPaymentScreenViewModelHideAddressPickerClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // Calling it while the picker is already Hidden gives an equal state.
        syntax.reduce {
            state.copy(
                addressPickerState = BottomItemsSelectorState.Hidden,
            )
        }
    }
}
