/*
 * Sets the screen title to the manual data-entry text inside an Orbit reduce, leaving the rest of
 * the state unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.App
import ru.velrefen.R

internal class QrScanPaymentScreenViewModelManualFillClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        syntax.reduce {
            // The text is looked up from resources through the application context each time this
            // runs.
            state.copy(title = App.context.getString(R.string.qr_payment_title_fill_data))
        }
    }
}
