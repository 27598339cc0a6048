/*
 * Fills the acceptor fragment from QR data: it copies the screen state and sets
 * acceptorDataFragmentState to Loaded with the recipient name, the payee INN and four bank
 * details.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragmentState

internal class QrScanPaymentScreenViewModelSetAutoFillAcceptorDataClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * personalAcc, bankName, correspAcc and bic may be null in qrData and become empty strings
     * here, so Loaded gets no nulls for them; recipientName and payeeINN pass through unchanged.
     */
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState = context.state.copy(
        acceptorDataFragmentState = AcceptorDataFragmentState.Loaded(
            viewModel.qrData.recipientName,
            viewModel.qrData.payeeINN,
            viewModel.qrData.personalAcc ?: "",
            viewModel.qrData.bankName ?: "",
            viewModel.qrData.correspAcc ?: "",
            viewModel.qrData.bic ?: ""
        )
    )
}
