/*
 * Renders the new-request form screen: every visual part is read from one NewRequestState, and
 * each user action is reported as a NewRequestScreenEvent through onEvent. The scaffold holds a
 * top bar, a bottom order button bar and the NewRequestFragment form, which also receives an order
 * button as its content slot. After the scaffold come a waiting placeholder, time-slot and address
 * bottom sheets, and success, review and picker-choice dialogs, each passed its own part of the
 * state. Many callbacks are wrapped in remember keyed on onEvent, so the same instance survives
 * recomposition until a different onEvent is passed.
 */
package ru.velrefen.modern.ui.screens.requests.new_request

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import ru.velrefen.R
import ru.velrefen.domain.mappers.toAddressForService
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetAddressSelector
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetTimeSlotSelector
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialog
import ru.velrefen.modern.ui.components.dialogs.request_success_dialog.RequestSuccessDialog
import ru.velrefen.modern.ui.components.dialogs.review_dialog.ReviewDialog
import ru.velrefen.modern.ui.components.dialogs.review_dialog.ReviewDialogState
import ru.velrefen.modern.ui.components.placeholders.WaitingStatePlaceholder
import ru.velrefen.modern.ui.screens.requests.components.TopBarWithServiceName
import ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.NewRequestFragment
import ru.velrefen.modern.ui.screens.services.components.BottomFixedOrderButton
import ru.velrefen.modern.ui.screens.services.service_info.components.service_description.ServiceState

@Composable
fun NewRequestScreen(
    activity: FragmentActivity,
    state: NewRequestState,
    onEvent: (NewRequestScreenEvent) -> Unit
) {

    ScaffoldBase(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBarWithServiceName(
                state = state.serviceNameState,
                onBackPressedListener = remember(onEvent) {
                    // Remembered with onEvent as the key, so the top bar gets the same back-press
                    // callback on every recomposition and a new one only when onEvent changes.
                    NewRequestScreenNewRequestScreenClosure1x1x1(onEvent)
                }
            )
        },
        bottomBar = {
            if (state.serviceState is ServiceState.Success) {
                // This sits inside the is-check above, so the cast only runs when serviceState is
                // a Success.
                val service = (state.serviceState as ServiceState.Success).service
                // A productMinCount of -1 means no minimum is set. For example, a value of 3 shows
                // the order button, while -1 leaves the bottom bar empty.
                val isProductMinCountSet = service.productMinCount != -1
                if (isProductMinCountSet) {
                    BottomFixedOrderButton(
                        service = service,
                        orderButtonState = state.orderButtonState,
                        isServiceCountable = service.isCountable,
                        hasOfferLink = service.needsShowContractOfferLink(),
                        onCreateRequestClicked = remember(onEvent) {
                            NewRequestScreenNewRequestScreenClosure2x1x1(onEvent)
                        },
                        onProductValueCounterChanged = remember(onEvent) {
                            NewRequestScreenNewRequestScreenClosure2x2x1(onEvent)
                        },
                        onContractOfferClicked = NewRequestScreenNewRequestScreenClosure2x3,
                        onLinkedButtonClicked = NewRequestScreenNewRequestScreenClosure2x4
                    )
                }
            }
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideErrorDialog) }
        }
    ) {
        // The safe cast yields null for any state other than Success, such as while the service is
        // still loading.
        val success = state.serviceState as? ServiceState.Success
        // false when the service is not loaded yet or has no minimal product count
        val isProductMinCountSet = success?.service?.productMinCount != -1 && success != null
        // Built once from the flag, the state and onEvent, then handed to the form as its content
        // slot, so the form places this order button itself.
        val orderButton = NewRequestScreenNewRequestScreenClosure4x11(isProductMinCountSet, state, onEvent)
        // Only the date selector callback also takes the activity, and it is not wrapped in
        // remember, so it is recreated on each recomposition.
        NewRequestFragment(
            activity = activity,
            customerAddressFragmentState = state.customerAddressFragmentState,
            descriptionFragmentState = state.descriptionFragmentState,
            receiverFragmentState = state.receiverFragmentState,
            timeSlotFragmentState = state.timeSlotFragmentState,
            photoList = state.photoList,
            documentsList = state.documentsList,
            maxFilesCount = state.maxFilesCount,
            dynamicFieldsList = state.dynamicFieldsList,
            dynamicFieldsFillError = state.dynamicFieldsFillError,
            onDescriptionChange = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x1x1(onEvent) },
            onReceiverToggle = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x2x1(onEvent) },
            onDynamicFieldChange = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x3x1(onEvent) },
            onDynamicImageAdd = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x4x1(onEvent) },
            onDateSelectorClick = NewRequestScreenNewRequestScreenClosure4x5(onEvent, activity),
            onTimeSelectorClick = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x6x1(onEvent) },
            onAddressSelectorClick = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x7x1(onEvent) },
            onResetDynamicField = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x8x1(onEvent) },
            onContactPersonNameChange = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x9x1(onEvent) },
            onContactPersonPhoneChange = remember(onEvent) { NewRequestScreenNewRequestScreenClosure4x10x1(onEvent) },
            onEvent = onEvent,
            content = { orderButton() },
        )
    }
    when {
        // The placeholder is emitted after the scaffold only while showWaitingPlaceholder is true.
        state.showWaitingPlaceholder -> {
            WaitingStatePlaceholder(stringResId = R.string.please_wait_create_new_request)
        }
    }
    // Called on every composition with its state passed through. A chosen slot string and a close
    // action each become their own event.
    BottomSheetTimeSlotSelector(
        timeSlotSelectorState = state.timeSlotSelectorState,
        onSelectTimeSlot = remember(onEvent) {
            { timeSlot: String ->
                onEvent(NewRequestScreenEvent.OnTimeSelected(timeSlot = timeSlot))
            }
        },
        onClose = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideTimeSlotSelector) }
        }
    )
    // The picked ConfigurationItem is converted with toAddressForService before being dispatched,
    // so the event carries the service address form, not the raw item.
    BottomSheetAddressSelector(
        addressSelectorState = state.addressSelectorState,
        onSelectAddress = remember(onEvent) {
            { address: ConfigurationItem ->
                onEvent(NewRequestScreenEvent.OnAddressSelected(address.toAddressForService()))
            }
        },
        onClose = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideAddressSelectorClick) }
        }
    )
    // The request id given to the navigate callback is ignored. Both actions send
    // HideSuccessDialog, with true for navigating and false for a plain dismiss.
    RequestSuccessDialog(
        state = state.requestSuccessDialogState,
        onNavigateToRequestClick = remember(onEvent) {
            { _: Long ->
                onEvent(NewRequestScreenEvent.HideSuccessDialog(true))
            }
        },
        onHideDialogClick = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideSuccessDialog(false)) }
        },
    )
    // The yes and no callbacks are not remembered because they read state.reviewDialogState when
    // clicked. A remember keyed only on onEvent would keep the first state seen. needToOpenRequest
    // is null unless the dialog is Visible.
    ReviewDialog(
        state = state.reviewDialogState,
        onYesClick = {
            onEvent(
                NewRequestScreenEvent.LaunchReviewFlow(
                    activity = activity,
                    needToOpenRequest = (state.reviewDialogState as? ReviewDialogState.Visible)?.isNeedToOpenRequest
                )
            )
        },
        onNoClick = {
            onEvent(NewRequestScreenEvent.HideReviewDialog)
            onEvent(
                NewRequestScreenEvent.OnReviewNoButtonClick(
                    needToOpenRequest = (state.reviewDialogState as? ReviewDialogState.Visible)?.isNeedToOpenRequest
                )
            )
        },
        onHideDialogClick = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideReviewDialog) }
        }
    )
    // Index 0 opens the image picker and index 1 opens the camera. Any other index sends no event.
    ButtonListDialog(
        state = state.buttonListDialogState,
        onItemClicked = remember(onEvent) {
            { index: Int ->
                when (index) {
                    0 -> {
                        onEvent(NewRequestScreenEvent.OnOpenImagePicker)
                    }
                    1 -> {
                        onEvent(NewRequestScreenEvent.OnShowCamera)
                    }
                }
            }
        },
        onCancelClick = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.OnHideButtonListDialog) }
        }
    )
}
