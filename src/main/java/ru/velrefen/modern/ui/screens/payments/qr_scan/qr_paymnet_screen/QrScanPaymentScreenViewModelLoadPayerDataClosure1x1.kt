/*
 * Fills the payer section of the QR payment screen state from the view model's parsed QR data, as
 * an Orbit intent body run through the simple syntax.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.payer_data_fragment.PayerDataFragmentState

internal class QrScanPaymentScreenViewModelLoadPayerDataClosure1x1(
    private val viewModel: QrScanPaymentScreenViewModel
) : suspend (SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<QrScanPaymentScreenState, QrScanPaymentScreenSideEffect>) {
        // Only payerDataFragmentState is replaced. The qrData fields are read when the reducer
        // runs and passed by position, so their order must match the Loaded parameters.
        syntax.reduce {
            state.copy(payerDataFragmentState = PayerDataFragmentState.Loaded(
                viewModel.qrData.firstName,
                viewModel.qrData.lastName,
                viewModel.qrData.middleName,
                viewModel.qrData.payerAddress,
                viewModel.qrData.persAcc
            ))
        }
    }
}
