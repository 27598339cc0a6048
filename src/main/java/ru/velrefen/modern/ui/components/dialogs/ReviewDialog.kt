/*
 * Shows an in-app review prompt as a yes/no dialog while the state is Visible and nothing while it
 * is Gone. ReviewDialog picks the branch from the state. ReviewDialogVisible loads the title, body
 * and button labels from string resources and passes them with the three callbacks to YesNoDialog,
 * which calls onHideDialogClick on dismiss.
 */
package ru.velrefen.modern.ui.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.velrefen.R

@Composable
fun ReviewDialog(
    state: ReviewDialogState,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    onHideDialogClick: () -> Unit
) {
    when (state) {
        // Gone composes nothing, so the dialog leaves the screen once the state turns to Gone.
        ReviewDialogState.Gone -> Unit
        is ReviewDialogState.Visible -> {
            ReviewDialogVisible(
                onYesClick = onYesClick,
                onNoClick = onNoClick,
                onHideDialogClick = onHideDialogClick
            )
        }
    }
}

@Composable
private fun ReviewDialogVisible(
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    onHideDialogClick: () -> Unit
) {
    val title = stringResource(R.string.in_app_review_feedback_title)
    val text = stringResource(R.string.in_app_review_dialog_text)
    val cancelText = stringResource(R.string.no)
    val positiveText = stringResource(R.string.yes)
    YesNoDialog(
        title = title,
        text = text,
        noButtonText = cancelText,
        yesButtonText = positiveText,
        onYesClick = onYesClick,
        onNoClick = onNoClick,
        onDismiss = onHideDialogClick
    )
}
