/*
 * Pure reducer that builds the acceptor section of the screen state from the view model's QR data.
 * It takes a SimpleContext and returns the new state rather than running as a suspend intent.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.acceptor_data_fragment.AcceptorDataFragmentState

internal class QrScanPaymentScreenViewModelOnCompanyPaymentInfoLoadedClosure1x1(
    private val viewModel: QrScanPaymentScreenViewModel
) : (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState =
        context.state.copy(acceptorDataFragmentState = AcceptorDataFragmentState.Loaded(
            viewModel.qrData.recipientName ?: "",
            viewModel.qrData.payeeINN ?: "",
            viewModel.qrData.personalAcc ?: "",
            viewModel.qrData.bankName ?: "",
            viewModel.qrData.correspAcc ?: "",
            viewModel.qrData.bic ?: ""
        ))
}
