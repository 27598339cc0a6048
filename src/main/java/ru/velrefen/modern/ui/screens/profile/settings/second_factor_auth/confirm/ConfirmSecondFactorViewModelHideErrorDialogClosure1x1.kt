/*
 * A stateless singleton transformer: given the Orbit context, it returns a copy of the current
 * state with errorDialogState set to Gone and every other field unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth.confirm

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

// Reducer that hides the error dialog
internal object ConfirmSecondFactorViewModelHideErrorDialogClosure1x1 : (SimpleContext<ConfirmSecondFactorState>) -> ConfirmSecondFactorState {
    override fun invoke(context: SimpleContext<ConfirmSecondFactorState>): ConfirmSecondFactorState {
        return context.state.copy(errorDialogState = ErrorDialogState.Gone)
    }
}
