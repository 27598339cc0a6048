/*
 * Stateless reducer that reads the current state from the Orbit context and returns a copy in
 * which the delete-factor dialog is null and the error dialog is Gone, closing both in one step.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal object SecondFactorAuthSettingsViewModelHideErrorDialogClosure1x1 :
    (SimpleContext<SecondFactorAuthSettingsState>) -> SecondFactorAuthSettingsState {

    override fun invoke(context: SimpleContext<SecondFactorAuthSettingsState>): SecondFactorAuthSettingsState =
        context.state.copy(showDeleteFactorDialog = null, errorDialogState = ErrorDialogState.Gone)
}
