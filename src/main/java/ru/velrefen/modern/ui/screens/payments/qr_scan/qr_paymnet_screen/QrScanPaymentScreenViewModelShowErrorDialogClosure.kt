/*
 * A suspend action that makes the error dialog visible with the title and message of the error
 * model given at construction. It changes nothing else in the screen state.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/**
 * Shows the error dialog with the title and message of the error.
 */
internal class QrScanPaymentScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // The reduce builds the new state from the current one inside the container, so concurrent
        // updates to other fields are kept.
        syntax.reduce {
            // A null errorModel still makes the dialog visible, with both title and message null.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(errorModel?.title, errorModel?.errorMessage),
            )
        }
    }
}
