/*
 * Draws the meter input screen's dialogs from MeterInputScreenState and reports every button press
 * back through onEvent as a MeterInputScreenEvent. A dialog is shown only while its DialogState is
 * Visible. Closing happens only by sending a hide event, so whatever handles onEvent must switch
 * the state back. BuildConfigHelper.isMoe() picks the text and the kind of dialog.
 */
package ru.velrefen.modern.ui.screens.meters.input.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.velrefen.R
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.components.moe.SuccessIconDialog
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenEvent
import ru.velrefen.modern.ui.screens.meters.input.MeterInputScreenState

@Composable
fun MeterInputDialogs(
    screenState: MeterInputScreenState,
    onEvent: (MeterInputScreenEvent) -> Unit
) {
    // These are two separate checks rather than an if/else, so if both states are Visible then
    // both dialogs are composed together.
    if (screenState.newValueTooBigDialogState is DialogState.Visible) {
        NewValueTooBigDialog(onEvent)
    }
    if (screenState.newValueSuccessSendDialogState is DialogState.Visible) {
        NewValueSuccessSendDialog(onEvent)
    }
}

@Composable
private fun NewValueTooBigDialog(onEvent: (MeterInputScreenEvent) -> Unit) {
    val body: String
    // When isMoe() is true the 20-percent text is used; otherwise the in-times text is used.
    if (BuildConfigHelper.isMoe()) {
        body = stringResource(R.string.counter_screen_current_value_above_previous_to_20_percent)
    } else {
        body = stringResource(R.string.counter_screen_current_value_above_previous_in_times)
    }

    YesNoDialog(
        title = stringResource(R.string.new_version_default_title_4_0_0),
        text = body,
        noButtonText = stringResource(R.string.cancel),
        yesButtonText = stringResource(R.string.counter_dialog_send),
        onNoClick = { onEvent(MeterInputScreenEvent.OnHideNewValueTooBigDialog) },
        onYesClick = {
            onEvent(MeterInputScreenEvent.OnStoreBigMeterValues)
            onEvent(MeterInputScreenEvent.OnHideNewValueTooBigDialog)
        }
    )
}

@Composable
private fun NewValueSuccessSendDialog(onEvent: (MeterInputScreenEvent) -> Unit) {
    // One lambda serves as the dismiss action for SuccessIconDialog and as the yes action for
    // YesNoDialog, so either branch ends by sending the same hide event.
    val onCancel = { onEvent(MeterInputScreenEvent.OnHideNewValueSuccessSendDialog) }

    if (BuildConfigHelper.isMoe()) {
        SuccessIconDialog(
            mainText = stringResource(R.string.counter_dialog_send_success),
            onDismiss = onCancel
        )
    } else {
        // Only a yes button is passed here, and its click simply hides the dialog.
        YesNoDialog(
            title = stringResource(R.string.counter_screen_send_new_value_success),
            text = stringResource(R.string.counter_screen_send_new_value_to_uk),
            yesButtonText = stringResource(R.string.good),
            onYesClick = onCancel
        )
    }
}
