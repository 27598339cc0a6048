/*
 * Renders the revision request screen from a single RevisionScreenState and reports every user
 * action to the caller through onEvent as a RevisionScreenEvent. The scaffold hosts the top bar,
 * the error dialog, the revision form and a time slot bottom sheet. The waiting placeholder, the
 * attachment source dialog and the yes/no dialog are emitted after the scaffold, outside its
 * content. Each callback lambda is wrapped in remember keyed on onEvent, so it keeps the same
 * instance across recompositions until the handler itself changes.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.velrefen.R
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBarLoading
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.bars.TopBarState
import ru.velrefen.modern.ui.components.bottomsheet.BottomSheetTimeSlotSelector
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.dialogs.button_list_dialog.ButtonListDialog
import ru.velrefen.modern.ui.components.placeholders.WaitingStatePlaceholder
import ru.velrefen.modern.ui.screens.requests.revision.components.RevisionFragment

@Composable
fun RevisionScreen(
    state: RevisionScreenState,
    onEvent: (RevisionScreenEvent) -> Unit
) {
    ScaffoldBase(
        topBar = { TopBar(state.topBarState, onEvent) },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = remember(onEvent) { { onEvent(RevisionScreenEvent.OnHideErrorDialog) } }
    ) {
        // The form gets the receiver, time slot, photo and document state plus maxFilesCount, and
        // sends its own events straight through the shared onEvent.
        RevisionFragment(
            state = state.revisionFragmentState,
            currentRequestState = state.receiverFragmentState,
            timeSlotFragmentState = state.timeSlotFragmentState,
            showReasonError = state.showReasonError,
            photoList = state.photoList,
            docList = state.documentsList,
            maxFilesCount = state.maxFilesCount,
            onEvent = onEvent
        )

        BottomSheetTimeSlotSelector(
            timeSlotSelectorState = state.timeSlotSelectorState,
            onSelectTimeSlot = remember(onEvent) { { onEvent(RevisionScreenEvent.OnTimeSelected(it)) } },
            onClose = remember(onEvent) { { onEvent(RevisionScreenEvent.OnHideTimeSlotSelector) } }
        )
    }

    if (state.showWaitingPlaceholder) {
        WaitingStatePlaceholder(
            stringResId = R.string.please_wait_send_request_to_revision
        )
    }

    ButtonListDialog(
        state = state.buttonListDialogState,
        onItemClicked = remember(onEvent) {
            { index ->
                when (index) {
                    // List positions map to actions: index 0 opens the image picker and index 1
                    // the camera; any other index sends no event.
                    0 -> onEvent(RevisionScreenEvent.OnOpenImagePicker)
                    1 -> onEvent(RevisionScreenEvent.OnShowCamera)
                }
            }
        },
        onCancelClick = remember(onEvent) { { onEvent(RevisionScreenEvent.OnHideButtonListDialog) } }
    )

    YesNoDialog(
        state = state.dialogState,
        onYesClick = remember(onEvent) { { onEvent(RevisionScreenEvent.OnHideDialog) } },
        onDismiss = remember(onEvent) { { onEvent(RevisionScreenEvent.OnHideDialog) } }
    )
}

@Composable
private fun TopBar(state: TopBarState, onEvent: (RevisionScreenEvent) -> Unit) {
    // Loading and Loaded both send OnBackPressed from the back icon, but only Loaded shows the
    // request title; any other state draws no top bar.
    when (state) {
        is TopBarState.Loading -> {
            AppTopBarLoading(
                type = AppTopBarType.REGULAR_BAR,
                startIconDrawable = R.drawable.ic_back,
                onStartIconClick = remember(onEvent) { { onEvent(RevisionScreenEvent.OnBackPressed) } }
            )
        }

        is TopBarState.Loaded -> {
            AppTopBar(
                title = stringResource(R.string.request_title),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = remember(onEvent) { { onEvent(RevisionScreenEvent.OnBackPressed) } }
            )
        }

        else -> {}
    }
}
