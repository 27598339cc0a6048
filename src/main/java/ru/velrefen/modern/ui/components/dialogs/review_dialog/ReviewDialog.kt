/*
 * Shows the in-app review yes/no prompt only while the state is Visible, and draws nothing when it
 * is Gone. ReviewDialog picks the branch. ReviewDialogVisible fills YesNoDialog with string
 * resources and passes the three callbacks through unchanged, so the caller owns every state
 * change.
 */
package ru.velrefen.modern.ui.components.dialogs.review_dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.velrefen.R
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.theme.VelrefenTheme

@Composable
fun ReviewDialog(
    state: ReviewDialogState,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    onHideDialogClick: () -> Unit
) {
    // The when covers every case of the sealed state, so any new state type must get a branch
    // here.
    when (state) {
        is ReviewDialogState.Visible -> {
            ReviewDialogVisible(
                onYesClick = onYesClick,
                onNoClick = onNoClick,
                onHideDialogClick = onHideDialogClick
            )
        }

        ReviewDialogState.Gone -> Unit
    }
}

@Composable
private fun ReviewDialogVisible(
    onYesClick: () -> Unit,
    onNoClick: () -> Unit,
    onHideDialogClick: () -> Unit
) {
    // Dismissal goes to onHideDialogClick, kept apart from the No button's onNoClick.
    YesNoDialog(
        title = stringResource(R.string.in_app_review_feedback_title),
        text = stringResource(R.string.in_app_review_dialog_text),
        noButtonText = stringResource(R.string.no),
        yesButtonText = stringResource(R.string.yes),
        onYesClick = onYesClick,
        onNoClick = onNoClick,
        onDismiss = onHideDialogClick
    )
}

/**
 * Renders the Visible state with no-op callbacks in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun ReviewDialogPreview() {
    VelrefenTheme {
        ReviewDialog(
            state = ReviewDialogState.Visible(),
            onYesClick = { },
            onNoClick = { },
            onHideDialogClick = { }
        )
    }
}
