/*
 * Dismisses the error dialog. When invoked with the screen's SimpleSyntax, it reduces once and
 * sets the dialog state to Gone.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class QrScanPaymentScreenViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        syntax.reduce {
            // Because copy keeps every other field, form input and picker states survive the
            // dismissal.
            state.copy(
                errorDialogState = ErrorDialogState.Gone,
            )
        }
    }
}
