/*
 * Builds the reducer result that shows the error dialog. It copies the current state and sets
 * errorDialogState to Visible with the model's title and message, and both are null when no model
 * is given.
 */
package ru.velrefen.modern.ui.screens.full_image_screen

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class FullScreenImageViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?,
) : (SimpleContext<FullScreenImageScreenState>) -> FullScreenImageScreenState {

    override fun invoke(context: SimpleContext<FullScreenImageScreenState>): FullScreenImageScreenState =
        context.state.copy(
            errorDialogState = ErrorDialogState.Visible(
                title = errorModel?.title,
                message = errorModel?.message
            )
        )
}
