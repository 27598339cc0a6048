/*
 * Reducer that puts the pay button into its Loaded state, labelled with the view model's
 * payButtonText. It replaces any current button state, such as Loading.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.modern.ui.components.buttons.ButtonState

internal class QrScanPaymentScreenViewModelOnGoToPaymentClickedClosure2x1x1(
    private val viewModel: QrScanPaymentScreenViewModel
) : (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState =
        context.state.copy(buttonState = ButtonState.Loaded(
            viewModel.payButtonText
        ))
}
