/*
 * Reducer that returns the revision screen state with a visible error dialog built from the given
 * error model.
 */
package ru.velrefen.modern.ui.screens.requests.revision

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

/**
 * A null model still shows the dialog, with a null title and a null message.
 */
internal class RevisionScreenViewModelShowErrorDialogClosure1x1(
    private val errorModel: ErrorModelNew?,
) : (SimpleContext<RevisionScreenState>) -> RevisionScreenState {

    /**
     * This is not a suspend function, so it can be passed straight to reduce as the function that
     * builds the next state.
     */
    override fun invoke(context: SimpleContext<RevisionScreenState>): RevisionScreenState {
        return context.state.copy(
            errorDialogState = ErrorDialogState.Visible(
                title = errorModel?.title,
                message = errorModel?.errorMessage,
            )
        )
    }
}
