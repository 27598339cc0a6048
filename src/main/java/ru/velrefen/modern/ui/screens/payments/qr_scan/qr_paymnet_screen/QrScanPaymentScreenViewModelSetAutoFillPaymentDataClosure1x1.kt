/*
 * Auto-fills the payment fragment: it copies the screen state and replaces
 * paymentDataFragmentState with Loaded built from the QR purpose, the payment period date and the
 * sum.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payment_info_fragment.PaymentDataFragmentState

internal class QrScanPaymentScreenViewModelSetAutoFillPaymentDataClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * Only the payment fragment changes; payer and acceptor fragment states are kept from the
     * copied state, and the three values are read from qrData when invoke runs.
     */
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState = context.state.copy(
        paymentDataFragmentState = PaymentDataFragmentState.Loaded(
            viewModel.qrData.purpose,
            viewModel.qrData.paymPeriodDate,
            viewModel.qrData.sum
        )
    )
}
