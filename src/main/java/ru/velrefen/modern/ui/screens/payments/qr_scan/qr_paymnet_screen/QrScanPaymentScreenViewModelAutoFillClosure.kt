package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.App
import ru.velrefen.R

// Switches the screen title to the "check data" text once the form has been filled in.
internal class QrScanPaymentScreenViewModelAutoFillClosure :
    suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    /**
     * The title string is read from the application context each time this runs, so it follows the
     * current locale rather than one fixed when the screen was built.
     */
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // Only the title changes here. Every other field, including entered form data, is carried
        // over unchanged by copy.
        syntax.reduce {
            state.copy(
                title = App.context.getString(R.string.qr_payment_title_check_data)
            )
        }
    }
}
