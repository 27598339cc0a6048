/*
 * Reducer for manual payment data: it copies the screen state and sets the payment fragment to
 * Loaded, taking the payment period date and sum from the view model's qrData.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment.PaymentDataFragmentState

internal class QrScanPaymentScreenViewModelSetManualPaymentDataClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * servicesList must be non-empty when Orbit runs this, since index 0 of an empty list throws
     * IndexOutOfBoundsException; the other fragment states carry over unchanged.
     */
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState = context.state.copy(
        // Purpose comes from the first service item instead of the scanned data
        paymentDataFragmentState = PaymentDataFragmentState.Loaded(
            viewModel.servicesList[0].text,
            viewModel.qrData.paymPeriodDate,
            viewModel.qrData.sum
        )
    )
}
