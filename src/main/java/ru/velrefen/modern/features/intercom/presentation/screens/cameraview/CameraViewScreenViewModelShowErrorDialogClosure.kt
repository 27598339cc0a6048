/*
 * Opens the camera view screen's error dialog by setting its state to Visible, with the title and
 * message taken from the given error model.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.cameraview

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class CameraViewScreenViewModelShowErrorDialogClosure(
    private val errorModel: ErrorModelNew?,
) : suspend (SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<CameraViewScreenState, CameraViewScreenSideEffect>) {
        syntax.reduce {
            // A null error model still makes the dialog Visible, but with a null title and a null
            // message.
            state.copy(
                errorDialogState = ErrorDialogState.Visible(
                    title = errorModel?.title,
                    message = errorModel?.errorMessage
                )
            )
        }
    }
}
