/*
 * Supplies an Orbit intent step, as a suspend function object over SimpleSyntax, that makes the
 * confirm screen's error dialog visible.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/**
 * Shows the error dialog with the title and message of the given error.
 */
internal class ConfirmSecondFactorViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<ConfirmSecondFactorState, ConfirmSecondFactorSideEffect>) {
        syntax.reduce {
            // A null errorModel still shows the dialog, with a null title and message passed to
            // ErrorDialogState.Visible; copy keeps every other state field unchanged.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    errorModel?.title,
                    errorModel?.errorMessage
                )
            )
        }
    }
}
