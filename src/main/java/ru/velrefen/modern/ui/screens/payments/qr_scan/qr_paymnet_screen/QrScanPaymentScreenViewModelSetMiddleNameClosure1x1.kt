/*
 * A reducer that copies the current screen state with a new PayerDataFragmentState.Loaded built
 * from the view model's qrData. The values are first, last and middle name, payer address and
 * account, passed in that positional order.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState

/**
 * Rebuilds the payer data from qrData after the middle name changed.
 */
internal class QrScanPaymentScreenViewModelSetMiddleNameClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * qrData is read when the reduce runs, not when this object is created. The new middle name
     * must therefore already be in qrData at that time.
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
