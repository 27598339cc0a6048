/*
 * Shows the error dialog by setting its state to Visible, carrying the title and message of the
 * given error model.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.intercoms

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class IntercomsScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<IntercomsScreenState, IntercomsScreenSideEffect>) {
        // A null errorModel still opens the dialog, with both title and message null. Any previous
        // dialog state is replaced.
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    errorModel?.title,
                    errorModel?.errorMessage
                )
            )
        }
    }
}
