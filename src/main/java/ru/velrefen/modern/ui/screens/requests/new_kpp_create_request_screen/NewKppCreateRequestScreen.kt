/*
 * Draws the request-creation screen as a stateless view: every value comes from
 * NewKppCreateRequestState, and every user action goes back to the caller as a
 * NewKppCreateRequestScreenEvent through onEvent. A scaffold holds the top bar, the error dialog
 * and the form. After it come a wait placeholder, an address bottom sheet and a success dialog,
 * each driven by its own part of the state. The screen changes no state itself, so what it shows
 * updates only when the caller passes in a new state.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import ru.velrefen.domain.mappers.toAddressForService
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetAddressSelector
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialog
import ru.velrefen.modern.ui.components.placeholders.WaitingStatePlaceholder
import ru.velrefen.modern.ui.screens.requests.components.TopBarWithServiceName
import ru.velrefen.modern.ui.screens.requests.new_kpp_create_request_screen.components.NewKppCreateRequestFragment

@Composable
fun NewKppCreateRequestScreen(
    state: NewKppCreateRequestState,
    onEvent: (NewKppCreateRequestScreenEvent) -> Unit,
    activity: FragmentActivity,
) {
    // The full-size modifier is given only to the scaffold, not to the placeholder, bottom sheet
    // or dialog composed after it.
    val modifier = Modifier.fillMaxSize()
    ScaffoldBase(
        modifier = modifier,
        topBar = {
            TopBarWithServiceName(state.serviceNameState) {
                // Back navigation is only reported as an event, so the caller decides whether to
                // leave the screen.
                onEvent(NewKppCreateRequestScreenEvent.OnBackPressed)
            }
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(NewKppCreateRequestScreenEvent.HideErrorDialog) },
    ) {
        // Every form callback is built from onEvent. The add-visitor and add-transport handlers
        // also receive the current showVisitorList and showTransportList flags, while the dynamic
        // field list and its error flag are passed straight from the state.
        NewKppCreateRequestFragment(
            activity = activity,
            state = state,
            onVisitorNameValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x1x1(onEvent),
            onVisitorEmailValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x2x1(onEvent),
            onAddVisitorClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x3(onEvent, state.showVisitorList),
            onDeleteVisitorClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x4x1(onEvent),
            onTransportNameValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x5x1(onEvent),
            onTransportNumberValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x6x1(onEvent),
            onChooseTransportFromSearch = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x7x1(onEvent),
            onTransportColorValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x8x1(onEvent),
            onInternationalNumberChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x9x1(onEvent),
            onAddTransportClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x10x1(onEvent, state.showTransportList),
            onDeleteTransportClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x11x1(onEvent),
            onReusableClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x12x1(onEvent),
            onSetFromDateClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x13x1(onEvent),
            onSetWhenDateClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x14x1(onEvent),
            onSetToDateClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x15x1(onEvent),
            dynamicFieldsList = state.dynamicFieldsList,
            isDynamicFieldFillError = state.isDynamicFieldsFillError,
            onDynamicFieldValueChange = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x16x1(onEvent),
            onDynamicImageAddClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x17x1(onEvent),
            onAddressSelectorClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x18x1(onEvent),
            onDeleteClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x19x1(onEvent),
            onSendRequestClick = NewKppCreateRequestScreenNewKppCreateRequestScreenClosure3x20x1(onEvent),
        )
    }
    // The placeholder is composed only while showWaitingPlaceholder is true; once the state clears
    // it, the placeholder leaves the composition.
    if (state.showWaitingPlaceholder) {
        WaitingStatePlaceholder(stringResId = ru.velrefen.R.string.please_wait_create_new_request)
    }
    // The selected address is converted with toAddressForService before it is sent, so the event
    // carries the converted form rather than the selector's own type.
    BottomSheetAddressSelector(
        addressSelectorState = state.addressSelectorState,
        onSelectAddress = { selectedAddress ->
            onEvent(NewKppCreateRequestScreenEvent.OnAddressSelected(selectedAddress.toAddressForService()))
        },
        onClose = { onEvent(NewKppCreateRequestScreenEvent.OnHideAddressSelectorClick) }
    )
    // Both dialog actions send HideSuccessDialog; true marks the navigate-to-request button and
    // false a plain dismiss.
    RequestSuccessDialog(
        state = state.requestSuccessDialogState,
        onNavigateToRequestClick = { onEvent(NewKppCreateRequestScreenEvent.HideSuccessDialog(true)) },
        onHideDialogClick = { onEvent(NewKppCreateRequestScreenEvent.HideSuccessDialog(false)) }
    )
}
