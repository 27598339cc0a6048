/*
 * Renders the QR payment screen as a stateless composable: it reads everything from the given
 * state and reports every user action to the caller through onEvent. The scaffold supplies a top
 * bar with back navigation and the error dialog, and its body hands the same state and callback to
 * QrDataFragment. After the scaffold, a service selector, a month-year picker and an address
 * selector each appear on their own only while their state field is Shown. Opening or closing one
 * is therefore done by changing that field in the state passed in.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetItemSelector
import ru.velrefen.modern.ui.components.pickers.MonthYearPicker
import ru.velrefen.modern.ui.screens.base.DateSelectorState
import ru.velrefen.modern.ui.screens.base.interfaces.BottomItemsSelectorState
import ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.qr_data_fragment.QrDataFragment

@Composable
fun QrScanPaymentScreen(
    state: QrScanPaymentScreenState,
    onEvent: (QrScanPaymentScreenEvent) -> Unit
) {
    ScaffoldBase(
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = stringResource(id = R.string.payment_screen_payment),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(QrScanPaymentScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(QrScanPaymentScreenEvent.OnHideErrorDialog) }
    ) {
        QrDataFragment(state, onEvent)
    }

    if (state.servicePickerState is BottomItemsSelectorState.Shown) {
        val itemsSelectorState =
            state.servicePickerState as BottomItemsSelectorState.Shown
        val itemsList = itemsSelectorState.itemsList
        BottomSheetItemSelector(
            title = stringResource(R.string.qr_receipt_service_bottom_selector_title),
            items = itemsList.map { it.text },
            selectedItem = itemsList.find { it.isChecked }?.text,
            onItemSelect = { onEvent(QrScanPaymentScreenEvent.OnServiceItemSelectorItemClick(it)) },
            onClose = { onEvent(QrScanPaymentScreenEvent.OnHideServiceItemSelectorClick) }
        )
    }

    // Only being Shown matters here; nothing else from the date selector state is passed to the
    // picker.
    if (state.paymentPeriodPickerState is DateSelectorState.Shown) {
        MonthYearPicker(
            onSuccess = { onEvent(QrScanPaymentScreenEvent.OnPickMonthYear(it)) },
            onCanceled = { onEvent(QrScanPaymentScreenEvent.OnHideDatePickerClick) }
        )
    }

    // This repeats the service selector but sends address-specific events, so the receiver can
    // tell which list a choice or close came from.
    if (state.addressPickerState is BottomItemsSelectorState.Shown) {
        val itemsSelectorState =
            state.addressPickerState as BottomItemsSelectorState.Shown
        val itemsList = itemsSelectorState.itemsList
        BottomSheetItemSelector(
            title = stringResource(R.string.qr_receipt_address_bottom_selector_title),
            items = itemsList.map { it.text },
            selectedItem = itemsList.find { it.isChecked }?.text,
            onItemSelect = { onEvent(QrScanPaymentScreenEvent.OnAddressItemSelectorItemClick(it)) },
            onClose = { onEvent(QrScanPaymentScreenEvent.OnHideAddressItemSelectorClick) }
        )
    }
}
