/*
 * Shows the error dialog by setting the screen state's dialog state to Visible with the error
 * model's title and message.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.user_full_name_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

private suspend fun SimpleSyntax<UserFullNameScreenState, UserFullNameScreenSideEffect>.showErrorDialog(
    errorModel: ErrorModelNew?
) = reduce {
    // A null error model still shows the dialog, passing null for both the title and the message.
    state.copy(
        errorDialogState = ErrorDialogState.Visible(
            errorModel?.title,
            errorModel?.errorMessage
        )
    )
}
