/*
 * A reducer that rebuilds only the payment data section of the screen state from the view model's
 * qrData. Every other field of the state is copied unchanged.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment.PaymentDataFragmentState

/**
 * Rebuilds the payment data from qrData after a pick in its list.
 */
internal class QrScanPaymentScreenViewModelSetPaymentPeriodClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * A null purpose becomes an empty service name. Period and sum are passed as stored, and all
     * three are read when the reduce runs.
     */
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState = context.state.copy(
        paymentDataFragmentState = PaymentDataFragmentState.Loaded(
            viewModel.qrData.purpose.orEmpty(),
            viewModel.qrData.paymPeriodDate,
            viewModel.qrData.sum
        )
    )
}
