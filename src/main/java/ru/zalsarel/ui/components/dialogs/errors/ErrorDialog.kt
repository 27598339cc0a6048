/*
 * Renders an error dialog from an ErrorDialogState. ErrorDialog turns the state's UiText title and
 * message into strings with the current context and passes them to ErrorDialogVisible.
 * ErrorDialogVisible fills in default error texts where they are missing and draws a YesNoDialog.
 */
package ru.zalsarel.ui.components.dialogs.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.zalsarel.R
import ru.zalsarel.ui.components.dialogs.yesno.YesNoDialog
import ru.zalsarel.ui.theme.ZalsaRelTheme

@Composable
fun ErrorDialog(
    state: ErrorDialogState,
    onMessageClick: () -> Unit,
) {
    val context = LocalContext.current

    // Gone draws nothing, so only a Visible state reaches the dialog.
    if (state == ErrorDialogState.Gone) {
        return
    }

    when (state) {
        is ErrorDialogState.Gone -> return
        is ErrorDialogState.Visible -> {
            // A null title or message stays null here so that ErrorDialogVisible can substitute
            // its defaults.
            ErrorDialogVisible(
                title = state.title?.asString(
                    context,
                ),
                message = state.message?.asString(
                    context,
                ),
                onDismiss = onMessageClick,
            )
        }
    }
}

@Composable
fun ErrorDialogVisible(
    title: String? = null,
    message: String? = null,
    onDismiss: () -> Unit,
) {
    // Both buttons call onDismiss, so pressing either one reports a dismissal to the caller.
    YesNoDialog(
        mainHeader = title ?: stringResource(R.string.error_title_unspecified_error),
        mainText = message?.ifBlank {
            stringResource(R.string.error_message_unspecified_error)
        } ?: stringResource(R.string.error_message_unspecified_error),
        onYesButtonClickListener = onDismiss,
        onNoButtonClickListener = onDismiss,
        yesButtonText = stringResource(R.string.ok),
    )
}

@Composable
@Preview
private fun ErrorDialogPreview() {
    // The sample has an empty message and no title, so the preview shows both default texts.
    ZalsaRelTheme(ComposableSingletonsErrorDialogKt.lambda_1)
}
