/*
 * Auto-fills the payer fragment: it returns a copy of the screen state whose
 * payerDataFragmentState is Loaded with the payer's three name parts, address and persAcc taken
 * from the view model's qrData.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState

internal class QrScanPaymentScreenViewModelSetAutoFillPayerDataClosure2x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * Only the payer fragment is replaced; the acceptor and payment fragment states carry over
     * from the copied state, and all values come from qrData as it stands when Orbit runs this.
     */
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState = context.state.copy(
        payerDataFragmentState = PayerDataFragmentState.Loaded(
            viewModel.qrData.firstName,
            viewModel.qrData.lastName,
            viewModel.qrData.middleName,
            viewModel.qrData.payerAddress,
            viewModel.qrData.persAcc
        )
    )
}
