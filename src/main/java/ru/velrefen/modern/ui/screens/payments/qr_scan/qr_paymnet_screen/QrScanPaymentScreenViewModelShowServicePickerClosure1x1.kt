package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.screens.base.interfaces.BottomItemsSelectorState

/**
 * Opens the service selector with the view model's current list and its checked item.
 */
internal class QrScanPaymentScreenViewModelShowServicePickerClosure1x1(private val viewModel: QrScanPaymentScreenViewModel) :
    (SimpleContext<QrScanPaymentScreenState>) -> QrScanPaymentScreenState {
    /**
     * Takes viewModel.servicesList as it is when the reducer runs; every other field of the state
     * is kept.
     */
    override fun invoke(context: SimpleContext<QrScanPaymentScreenState>): QrScanPaymentScreenState = context.state.copy(
        servicePickerState = BottomItemsSelectorState.Shown(viewModel.servicesList)
    )
}
