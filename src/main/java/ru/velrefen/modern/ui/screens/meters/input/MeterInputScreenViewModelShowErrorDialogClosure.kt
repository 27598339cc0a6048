/*
 * Shows the error dialog by putting a visible dialog state, built from the given error model, into
 * the screen state.
 */
package ru.velrefen.modern.ui.screens.meters.input

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class MeterInputScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<MeterInputScreenState, MeterInputScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                ),
            )
        }
    }
}
