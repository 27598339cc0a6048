/*
 * Shows at most one of three dialogs, chosen from flags in ProfileScreenState, and turns each
 * button press into a ProfileScreenEvent for the caller. The if/else-if chain puts the delete
 * prompt ahead of the deleted notice, and the deleted notice ahead of the unbind prompt. A dialog
 * closes only when the caller clears its flag in response to these events.
 */
package ru.velrefen.modern.ui.screens.profile.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.screens.profile.ProfileScreenEvent
import ru.velrefen.modern.ui.screens.profile.ProfileScreenState

@Composable
fun ProfileScreenDialogs(
    state: ProfileScreenState,
    onEvent:(ProfileScreenEvent) -> Unit,
) {
    if (state.showDeleteProfileDialog){
        // The yes button, labelled with the cancel string, only hides the prompt. The no button,
        // labelled ok, sends the delete request.
        YesNoDialog(
            title = stringResource(R.string.profile_are_you_sure),
            text = stringResource(R.string.profile_delete_profile_not_look_status),
            yesButtonText = stringResource(R.string.cancel),
            noButtonText = stringResource(R.string.ok),
            onYesClick = {onEvent(ProfileScreenEvent.OnHideDeleteProfileDialog)},
            onNoClick = {onEvent(ProfileScreenEvent.OnDeleteProfileClicked)},
        )
    }
    else if (state.showDeletedProfileDialog){
        // Pressing ok sends both hide events in this order, but dismissing sends only the
        // delete-prompt hide event.
        YesNoDialog(
            title = stringResource(R.string.profile_delete_profile_success),
            text = stringResource(R.string.profile_delete_profile_success_text),
            noButtonText = stringResource(R.string.ok),
            onNoClick = {
                    onEvent(ProfileScreenEvent.OnHideDeleteProfileDialog)
                    onEvent(ProfileScreenEvent.OnHideDeletedProfileDialog)},
            onDismiss = {onEvent(ProfileScreenEvent.OnHideDeleteProfileDialog)},
        )
    }
    else if (state.showUnbindEsiaDialog) {
        // The yes button sends the unbind request, and the no button only asks to hide this
        // prompt.
        YesNoDialog(
            title = stringResource(R.string.new_version_default_title_4_0_0),
            text = stringResource(R.string.question_unbind_profile),
            yesButtonText = stringResource(R.string.unbind_profile),
            noButtonText = stringResource(R.string.cancel),
            onYesClick = {onEvent(ProfileScreenEvent.OnUnbindEsiaClicked)},
            onNoClick = {onEvent(ProfileScreenEvent.OnHideUnbindEsiaDialogClicked)},
        )
    }
}
