/*
 * Shows an error dialog with the state's title and text when the state is Visible, and draws
 * nothing when it is Gone.
 */
package ru.velrefen.modern.ui.components.dialogs

import androidx.compose.runtime.Composable
import ru.velrefen.modern.ui.screens.base.ErrorMessageDialog

@Composable
fun ErrorDialog(
    state: ErrorDialogState,
    onMessageClick: () -> Unit,
) {
    if (state == ErrorDialogState.Gone) return
    if (state is ErrorDialogState.Visible) {
        ErrorMessageDialog(
            title = state.title,
            msg = state.errorText,
            onDismiss = onMessageClick
        )
    }
}
