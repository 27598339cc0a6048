/*
 * Turns a Visible request-success state into a yes/no dialog. The yes button, labelled from the
 * state, reports the created request's id. The no button and dismissal both call the hide
 * callback. Title, extra text and the no-button label come from string resources; Gone renders
 * nothing.
 */
package ru.velrefen.modern.ui.components.dialogs.request_success_dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog

@Composable
fun RequestSuccessDialog(
    state: RequestSuccessDialogState,
    onNavigateToRequestClick: (Long) -> Unit = {},
    onHideDialogClick: () -> Unit,
) {
    when (state) {
        is RequestSuccessDialogState.Visible -> {
            YesNoDialog(
                title = stringResource(id = R.string.request_created_dialog_title_text),
                text = state.requestCreatedText,
                additionalText = stringResource(id = R.string.request_status_info_text),
                yesButtonText = state.requestCreatedReturnButton,
                noButtonText = stringResource(id = R.string.request_created_main_button_back_new),
                onYesClick = { onNavigateToRequestClick(state.requestId) },
                onNoClick = onHideDialogClick,
                onDismiss = onHideDialogClick
            )
        }
        RequestSuccessDialogState.Gone -> Unit
    }
}
