/*
 * Reducer for the account-number step: it copies the current screen state and replaces only the
 * payer fragment state with a Loaded value rebuilt from five payer fields of the view model's
 * qrData.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState

internal class QrScanPaymentScreenViewModelSetAccountNumberClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * The fields are read from viewModel.qrData when Orbit calls invoke, not when the reducer is
     * built, so the result shows whatever qrData holds at that moment, with persAcc in the last
     * slot.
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
