/*
 * Draws the calls history screen from the given state alone and reports user actions only through
 * onEvent, so the caller handles navigation and error dialogs.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.velrefen.R
import ru.velrefen.modern.features.intercom.presentation.screens.intercoms.callshistory.components.CallsHistoryFragment
import ru.velrefen.modern.ui.components.ScaffoldBase
import ru.velrefen.modern.ui.components.bars.AppTopBar
import ru.velrefen.modern.ui.components.bars.AppTopBarType

@Composable
public fun CallsHistoryScreen(
    state: CallsHistoryScreenState,
    onEvent: (CallsHistoryScreenEvent) -> Unit
) {
    // The scaffold gets the error dialog state and a hide callback, so dismissing the dialog
    // becomes an OnHideErrorDialog event instead of changing anything here.
    ScaffoldBase(
        topBar = {
            AppTopBar(
                type = AppTopBarType.REGULAR_BAR,
                title = stringResource(R.string.smart_house_calls_history_title),
                navigationIcon = R.drawable.ic_back,
                onNavigationClick = { onEvent(CallsHistoryScreenEvent.OnBackPressed) }
            )
        },
        errorDialogState = state.errorDialogState,
        onHideErrorDialog = { onEvent(CallsHistoryScreenEvent.OnHideErrorDialog) },
        content = {
            CallsHistoryFragment(
                modifier = Modifier.padding(horizontal = 16.dp),
                intercomName = state.intercomName,
                state = state.callsHistoryFragmentState
            )
        }
    )
}
