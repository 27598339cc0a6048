/*
 * Reducer for the last-name step: it returns a copy of the screen state in which only the payer
 * fragment is replaced by Loaded built from qrData's five payer fields.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState

internal class QrScanPaymentScreenViewModelSetLastNameClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * The last name is read from viewModel.qrData when Orbit calls invoke, not passed in, and the
     * other four payer values are rebuilt from the same object each time.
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
