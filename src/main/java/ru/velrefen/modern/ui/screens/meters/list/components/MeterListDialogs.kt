/*
 * Draws the meter list screen's dialogs from state: the MoeInfoDialog when its state is Visible,
 * and the service-unavailable dialog when that state is Visible. The two checks are independent,
 * so both dialogs can show at once. Dismissal only sends an event through onEvent, so a dialog
 * disappears only after the view model changes the matching state.
 */
package ru.velrefen.modern.ui.screens.meters.list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.moe.MoeInfoDialog
import ru.velrefen.modern.ui.components.moe.MoeInfoDialogState
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenEvent
import ru.velrefen.modern.ui.screens.meters.list.MeterListScreenState

@Composable
fun MeterListDialogs(screenState: MeterListScreenState, onEvent: (MeterListScreenEvent) -> Unit) {
    // Binding dialogState lets the Visible branch smart-cast it for MoeInfoDialog; any other state
    // draws nothing.
    when (val dialogState = screenState.moeInfoDialogState) {
        is MoeInfoDialogState.Visible -> MoeInfoDialog(
            state = dialogState,
            onClick = { onEvent(MeterListScreenEvent.OnHideMoeErrorDialog) }
        )
        else -> Unit
    }

    if (screenState.serviceNotAvailableDialogState is DialogState.Visible) {
        ServiceNotAvailableAtSelectedAddressDialog(onEvent)
    }
}

@Composable
private fun ServiceNotAvailableAtSelectedAddressDialog(onEvent: (MeterListScreenEvent) -> Unit) {
    // Only the yes button is wired here; it is labelled close and sends the hide event.
    YesNoDialog(
        title = stringResource(R.string.new_version_default_title_4_0_0),
        text = stringResource(R.string.request_not_available_at_address),
        yesButtonText = stringResource(id = R.string.button_close),
        onYesClick = { onEvent(MeterListScreenEvent.OnHideServiceNotAvailableAtSelectedAddressDialog) }
    )
}
