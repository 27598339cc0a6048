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

/**
 * Stateless screen: every user action is forwarded through onEvent as a
 * NewKppCreateRequestScreenEvent, and everything drawn is read from state, so the holder of state
 * decides what changes.
 */
@Composable
fun NewKppCreateRequestScreen(
    state: NewKppCreateRequestState,
    onEvent: (NewKppCreateRequestScreenEvent) -> Unit,
    activity: FragmentActivity,
) {
    // One fill-max-size modifier is given to the scaffold, so the screen takes the whole space its
    // parent allows.
    val modifier = Modifier.fillMaxSize()
    ScaffoldBase(
        modifier = modifier,
        topBar = {
            TopBarWithServiceName(state.serviceNameState) {
                // Back from the top bar goes through onEvent like any other action, so the screen
                // itself never leaves the screen or closes the activity.
                onEvent(NewKppCreateRequestScreenEvent.OnBackClick)
            }
        },
        errorDialogState = state.errorDialogState,
        onErrorDialogHide = { onEvent(NewKppCreateRequestScreenEvent.HideErrorDialog) },
    ) {
        // These flags are read once per recomposition of the content and captured by the click
        // lambdas below, so the show events carry the value current when the lambda was built, not
        // a value read at click time.
        val showVisitorList = state.showVisitorList
        val showTransportList = state.showTransportList
        val dynamicFieldsList = state.dynamicFieldsList
        val isDynamicFieldsFillError = state.isDynamicFieldsFillError
        NewKppCreateRequestFragment(
            activity = activity,
            data = state,
            onEditPreviousFirstName = { index, text ->
                onEvent(NewKppCreateRequestScreenEvent.EditPreviousFirstName(index, text))
            },
            onEditPreviousLastName = { index, text ->
                onEvent(NewKppCreateRequestScreenEvent.EditPreviousLastName(index, text))
            },
            onShowVisitorListClick = {
                onEvent(NewKppCreateRequestScreenEvent.OnShowVisitorListClick(showVisitorList))
            },
            onHideVisitorListClick = { index -> onEvent(NewKppCreateRequestScreenEvent.OnHideVisitorListClick(index)) },
            onCurrentFirstNameChange = { index, text ->
                onEvent(NewKppCreateRequestScreenEvent.CurrentFirstNameChanged(index, text))
            },
            onCurrentLastNameChange = { index, text ->
                onEvent(NewKppCreateRequestScreenEvent.CurrentLastNameChanged(index, text))
            },
            onVisitorFirstNameChange = { index, text ->
                onEvent(
                    NewKppCreateRequestScreenEvent.VisitorFirstNameChanged(
                        index,
                        text
                    )
                )
            },
            onVisitorLastNameChange = { index, text ->
                onEvent(
                    NewKppCreateRequestScreenEvent.VisitorLastNameChanged(
                        index,
                        text
                    )
                )
            },
            onCarNumberChange = { index, text ->
                onEvent(
                    NewKppCreateRequestScreenEvent.CarNumberChanged(
                        index,
                        text
                    )
                )
            },
            onShowTransportListClick = {
                onEvent(NewKppCreateRequestScreenEvent.OnShowTransportListClick(showTransportList))
            },
            onHideTransportListClick = { index ->
                onEvent(NewKppCreateRequestScreenEvent.OnHideTransportListClick(index))
            },
            onDeleteVisitor = { index -> onEvent(NewKppCreateRequestScreenEvent.DeleteVisitorClick(index)) },
            onDeleteVisitorClick = { index, firstName, lastName ->
                onEvent(NewKppCreateRequestScreenEvent.DeleteVisitor(index, firstName, lastName))
            },
            onDeleteTransportClick = { index, carNumber, text ->
                onEvent(NewKppCreateRequestScreenEvent.DeleteTransport(index, carNumber, text))
            },
            onEditPreviousTransport = { index, carNumber, text ->
                onEvent(NewKppCreateRequestScreenEvent.EditPreviousTransport(index, carNumber, text))
            },
            dynamicFieldsList = dynamicFieldsList,
            isDynamicFieldsFillError = isDynamicFieldsFillError,
            onDynamicFieldChange = { dialogInput, index, value ->
                onEvent(
                    NewKppCreateRequestScreenEvent.DynamicFieldChange(
                        dialogInput,
                        index,
                        value
                    )
                )
            },
            onDateFieldClick = { date, time -> onEvent(NewKppCreateRequestScreenEvent.OnDateFieldClick(date, time)) },
            onAddressClick = { onEvent(NewKppCreateRequestScreenEvent.OnAddressFieldClick) },
            onCommentChange = { onEvent(NewKppCreateRequestScreenEvent.CommentFieldChanged(it)) },
            onServiceFieldClick = { onEvent(NewKppCreateRequestScreenEvent.OnServiceFieldClick) }
        )
    }
    // Drawn after the scaffold so that, while the request is being created, the placeholder sits
    // above the form in the same layout.
    if (state.showWaitingPlaceholder) {
        WaitingStatePlaceholder(title = ru.velrefen.R.string.please_wait_create_new_request)
    }
    // The bottom sheet and the success dialog are always composed; whether they appear is left to
    // their own state objects, not decided here.
    BottomSheetAddressSelector(
        state = state.addressSelectorState,
        onAddressSelected = { selectedAddress ->
            onEvent(NewKppCreateRequestScreenEvent.OnAddressSelected(selectedAddress.toAddressForService()))
        },
        onHideAddressSelector = { onEvent(NewKppCreateRequestScreenEvent.OnHideAddressSelectorClick) }
    )
    // Both ways of closing the dialog raise the same event, and only the boolean tells them apart:
    // onHide sends true, onHideDialog sends false.
    RequestSuccessDialog(
        state = state.requestSuccessDialogState,
        onHide = { onEvent(NewKppCreateRequestScreenEvent.HideSuccessDialog(true)) },
        onHideDialog = { onEvent(NewKppCreateRequestScreenEvent.HideSuccessDialog(false)) }
    )
}
