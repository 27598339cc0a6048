/*
 * Orbit intent body that shows the error dialog by putting a Visible dialog state into the screen
 * state, built from the captured error model's title and message.
 */
package ru.velrefen.modern.ui.screens.profile.personal_data.phone_number_screen

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class PhoneNumberScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PhoneNumberScreenState, PhoneNumberScreenSideEffect>) {
        syntax.reduce {
            // If errorModel is null, both title and message become null, but the dialog state is
            // still set to Visible rather than skipped.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
