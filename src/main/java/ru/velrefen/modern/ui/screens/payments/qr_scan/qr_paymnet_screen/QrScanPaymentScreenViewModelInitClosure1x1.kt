package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.buttons.ButtonState

// Puts the pay button into its loaded state with the view model's button text.
internal class QrScanPaymentScreenViewModelInitClosure1x1(
    val viewModel: QrScanPaymentScreenViewModel,
) : (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * This is a plain reducer that returns a new state instead of posting one. The caller decides
     * when it is applied.
     */
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState {
        // payButtonText is read when this runs, not when the closure is created, so later changes
        // to it are picked up.
        return context.state.copy(buttonState = ButtonState.Loaded(viewModel.payButtonText))
    }
}
