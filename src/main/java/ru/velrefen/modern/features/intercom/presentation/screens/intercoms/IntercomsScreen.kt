/*
 * Renders the intercom screen from one state object and turns each user action into an
 * IntercomsScreenEvent passed to onEvent, keeping no state of its own. The scaffold holds the top
 * bar, the error dialog and the intercom pager. The name-editing bottom sheet and the yes/no
 * dialog are composed after it as siblings, each driven by its own part of the state.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManager
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.EditIntercomNameBottomSheet
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.components.pagerfragment.IntercomPagerFragment
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog

/**
 * sessionManager may be null and is only handed on to the pager; this function never reads it.
 */
@Composable
fun IntercomsScreen(
    state: IntercomsScreenState,
    sessionManager: VideoSessionManager?,
    onEvent: (IntercomsScreenEvent) -> Unit
) {
    // Back navigation and error-dialog dismissal only emit events, so whoever handles onEvent
    // decides what happens and updates the state.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.smart_house_intercom_title),
                type = AppTopBarType.REGULAR_BAR,
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = {
                    onEvent(IntercomsScreenEvent.OnBackPressed)
                }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = {
            onEvent(IntercomsScreenEvent.OnHideErrorDialog)
        }
    ) {
        // The pager receives this screen's onEvent unchanged, so its clicks reach the same
        // handler; its state is unwrapped with .value here.
        IntercomPagerFragment(
            modifier = Modifier.padding(vertical = 16.dp),
            state = state.intercomPagerFragmentState.value,
            videoSettingsState = state.videoSettingsState,
            sessionManager = sessionManager,
            onEvent = onEvent
        )
    }

    // The sheet hands back a page and the edited name, which are packed together into
    // OnSaveNewIntercomNameClick.
    EditIntercomNameBottomSheet(
        state = state.editIntercomNameBottomSheetState,
        onSaveClicked = { page, newName ->
            onEvent(IntercomsScreenEvent.OnSaveNewIntercomNameClick(page, newName))
        },
        onCancelClicked = {
            onEvent(IntercomsScreenEvent.OnHideEditIntercomNameBottomSheet)
        }
    )

    YesNoDialog(
        state = state.dialogState,
        onDismiss = {
            onEvent(IntercomsScreenEvent.OnHideDialog)
        }
    )
}
