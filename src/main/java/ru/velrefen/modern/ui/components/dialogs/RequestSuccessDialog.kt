/*
 * Shows a yes/no dialog after a request is created, offering to open the request's status or to
 * close the dialog; nothing is drawn when the state is Gone.
 */
package ru.velrefen.modern.ui.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import ru.velrefen.R

@Composable
fun RequestSuccessDialog(
    activity: FragmentActivity,
    state: RequestSuccessDialogState,
    onNavigateToRequestClick: () -> Unit = { },
    onHideDialogClick: () -> Unit,
) {
    if (state == RequestSuccessDialogState.Gone) return
    if (state is RequestSuccessDialogState.Visible) {
        YesNoDialog(
            title = stringResource(R.string.request_created_dialog_title_text),
            text = state.requestCreatedText,
            yesButtonText = stringResource(R.string.request_status_info_text),
            noButtonText = state.requestCreatedReturnButton,
            onYesClick = onNavigateToRequestClick,
            onNoClick = onHideDialogClick,
            onDismiss = onHideDialogClick
        )
        // Every run with Visible state stores requestId as the "requestId" extra on the activity's
        // intent.
        activity.intent.putExtra("requestId", state.requestId)
    }
}
