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
                serviceNameState = state.serviceNameState,
                backButtonClick = remember(onEvent) {
                    NewRequestScreenNewRequestScreenClosure1x1x1(onEvent)
                }
            )
        },
        bottomBar = {
            if (state.serviceState is ServiceState.Success) {
                val service = (state.serviceState as ServiceState.Success).service
                // -1 means no minimal product count; the order button is drawn only when the
                // loaded service has a real one.
                val isProductMinCountSet = service.productMinCount != -1
                if (isProductMinCountSet) {
                    BottomFixedOrderButton(
                        it = service,
                        orderButtonState = state.orderButtonState,
                        hasError = true,
                        isAutoTimeSlotSelected = false,
                        onOrderCountChange = remember(onEvent) {
                            NewRequestScreenNewRequestScreenClosure2x1x1(onEvent)
                        },
                        onOrderNoteChange = remember(onEvent) {
                            NewRequestScreenNewRequestScreenClosure2x2x1(onEvent)
                        },
                        onOrderCancel = NewRequestScreenNewRequestScreenClosure2x3,
                        onOrderAmountEntered = NewRequestScreenNewRequestScreenClosure2x4
                    )
                }
            }
        },
        errorDialogState = state.errorDialogState,
        onDismissErrorDialog = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideErrorDialog) }
        }
    ) {
        // Same rule as the bottom bar, but a service that is not loaded yet also counts as not
        // set, so the content lambda receives false until ServiceState.Success.
        val success = state.serviceState as? ServiceState.Success
        // false when the service is not loaded yet or has no minimal product count
        val isProductMinCountSet = success?.service?.productMinCount != -1 && success != null
        NewRequestFragment(
            activity = activity,
            serviceState = state.serviceState,
            orderState = state.orderButtonState,
            customerAddressFragmentState = state.customerAddressFragmentState,
            descriptionFragmentState = state.descriptionFragmentState,
            receiverFragmentState = state.receiverFragmentState,
            timeSlotFragmentState = state.timeSlotFragmentState,
            photoList = state.photoList,
            documentsList = state.documentsList,
            maxFilesCount = state.maxFilesCount,
            dynamicFieldsList = state.dynamicFieldsList,
            dynamicFieldsFillError = state.dynamicFieldsFillError,
            isDebtorMessageShown = state.isDebtorMessageShown,
            onCustomerAddressChange = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x1x1(onEvent)
            },
            onDescriptionChange = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x2x1(onEvent)
            },
            onFilesActionClick = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x3x1(onEvent)
            },
            onReceiverChange = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x4x1(onEvent)
            },
            onPickDocuments = NewRequestScreenNewRequestScreenClosure4x5(onEvent, activity),
            onPickPhoto = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x6x1(onEvent)
            },
            onDynamicFieldsClick = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x7x1(onEvent)
            },
            onDynamicFieldChange = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x8x1(onEvent)
            },
            onHideDebtorMessage = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x9x1(onEvent)
            },
            onOrderEvent = onEvent,
            onAutoTimeSlotClick = remember(onEvent) {
                NewRequestScreenNewRequestScreenClosure4x10x1(onEvent)
            },
            content = NewRequestScreenNewRequestScreenClosure4x11(isProductMinCountSet, state, onEvent)
        )
    }
    when {
        // Drawn after the scaffold so the placeholder covers the form while the request is being
        // created.
        state.showWaitingPlaceholder -> {
            WaitingStatePlaceholder(text = R.string.please_wait_create_new_request)
        }
    }
    // The selectors and dialogs below are composed on every pass and decide visibility from their
    // own state objects, so they stay outside the scaffold and appear above it.
    BottomSheetTimeSlotSelector(
        state = state.timeSlotSelectorState,
        onTimeSelect = remember(onEvent) {
            { timeSlot: String ->
                onEvent(NewRequestScreenEvent.OnTimeSelected(time = timeSlot))
            }
        },
        onHide = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideTimeSlotSelector) }
        }
    )
    BottomSheetAddressSelector(
        state = state.addressSelectorState,
        onAddressSelect = remember(onEvent) {
            { address: ConfigurationItem ->
                onEvent(NewRequestScreenEvent.OnAddressSelected(address.toAddressForService()))
            }
        },
        onHide = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideAddressSelectorClick) }
        }
    )
    RequestSuccessDialog(
        state = state.requestSuccessDialogState,
        onOpenRequestButtonClick = remember(onEvent) {
            { _: Long ->
                onEvent(NewRequestScreenEvent.HideSuccessDialog(true))
            }
        },
        onRequestsListButtonClick = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideSuccessDialog(false)) }
        },
    )
    // Not wrapped in remember, so these lambdas read reviewDialogState at click time;
    // isNeedToOpenRequest is null when the dialog state is not Visible.
    ReviewDialog(
        state = state.reviewDialogState,
        onYesButtonClick = {
            onEvent(
                NewRequestScreenEvent.LaunchReviewFlow(
                    activity = activity,
                    isNeedToOpenRequest = (state.reviewDialogState as? ReviewDialogState.Visible)?.isNeedToOpenRequest
                )
            )
        },
        onNoButtonClick = {
            onEvent(NewRequestScreenEvent.HideReviewDialog)
            onEvent(
                NewRequestScreenEvent.OnReviewNoButtonClick(
                    isNeedToOpenRequest = (state.reviewDialogState as? ReviewDialogState.Visible)?.isNeedToOpenRequest
                )
            )
        },
        onDismiss = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.HideReviewDialog) }
        }
    )
    ButtonListDialog(
        buttonListDialogState = state.buttonListDialogState,
        onButtonClick = remember(onEvent) {
            { index: Int ->
                when (index) {
                    // Index 0 is the first button of buttonListDialogState, which opens the image
                    // picker; any index other than 0 or 1 is ignored.
                    0 -> {
                        onEvent(NewRequestScreenEvent.OnOpenImagePicker)
                    }
                    // Index 1 opens the camera; the order here must match the order of buttons in
                    // the dialog state.
                    1 -> {
                        onEvent(NewRequestScreenEvent.OnShowCamera)
                    }
                }
            }
        },
        onDismiss = remember(onEvent) {
            { onEvent(NewRequestScreenEvent.OnHideButtonListDialog) }
        }
    )
}
