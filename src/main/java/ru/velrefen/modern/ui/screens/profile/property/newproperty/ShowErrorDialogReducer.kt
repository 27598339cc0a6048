/*
 * Reducer that switches the error dialog to visible, filling its title and message from the
 * optional error model.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class ShowErrorDialogReducer(private val errorModel: ErrorModelNew?) :
    (SimpleContext<NewPropertyScreenState>) -> NewPropertyScreenState {
    override fun invoke(context: SimpleContext<NewPropertyScreenState>): NewPropertyScreenState {
        // Safe calls turn a null errorModel into a Visible state with null title and null message
        // instead of throwing; only errorDialogState changes.
        return context.state.copy(
            errorDialogState = ErrorDialogState.Visible(errorModel?.title, errorModel?.errorMessage)
        )
    }
}
