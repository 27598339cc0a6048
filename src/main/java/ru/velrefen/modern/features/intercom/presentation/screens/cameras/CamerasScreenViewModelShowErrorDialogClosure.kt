/*
 * Opens the error dialog on the cameras screen. It does this as an Orbit reduction that copies the
 * current state with a visible dialog built from the given error.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameras

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class CamerasScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?
) : suspend (SimpleSyntax<CamerasScreenState, CamerasScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CamerasScreenState, CamerasScreenSideEffect>) {
        syntax.reduce {
            // Only errorDialogState changes, because copy keeps every other field. A null
            // errorModel still shows the dialog, with a null title and a null message.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
