/*
 * Closes the service picker. When invoked with the screen's SimpleSyntax, it reduces once, sets
 * the service picker to Hidden and copies all other state.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.base.interfaces.BottomItemsSelectorState

internal class QrScanPaymentScreenViewModelHideServicePickerClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        syntax.reduce {
            // Only servicePickerState changes, and the address picker, which uses the same
            // BottomItemsSelectorState type, is left as it was.
            state.copy(
                servicePickerState = BottomItemsSelectorState.Hidden,
            )
        }
    }
}
