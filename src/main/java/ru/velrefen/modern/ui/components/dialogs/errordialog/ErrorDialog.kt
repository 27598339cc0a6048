/*
 * Shows an error dialog only for a Visible state, passing its nullable title and message with the
 * click callback.
 */
package ru.velrefen.modern.ui.components.dialogs.errordialog

import androidx.compose.runtime.Composable
import ru.velrefen.modern.ui.components.ErrorMessageDialog

@Composable
fun ErrorDialog(
    state: ErrorDialogState,
    onMessageClick: () -> Unit
) {
    when (state) {
        is ErrorDialogState.Visible -> {
            ErrorMessageDialog(state.title, state.message, onMessageClick)
        }
        // Gone emits no UI, so the dialog leaves composition.
        ErrorDialogState.Gone -> Unit
    }
}
