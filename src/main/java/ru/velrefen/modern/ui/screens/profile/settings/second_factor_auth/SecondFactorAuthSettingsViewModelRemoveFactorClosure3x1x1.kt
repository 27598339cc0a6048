/*
 * Builds the state that replaces the delete-factor dialog with an error dialog filled from the
 * captured error model. It is a plain function from SimpleContext to state, so it computes state
 * only and posts no effects.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleContext

import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

internal class SecondFactorAuthSettingsViewModelRemoveFactorClosure3x1x1(
    internal val modelError: ErrorModelNew
) : (SimpleContext<SecondFactorAuthSettingsState>) -> SecondFactorAuthSettingsState {

    override fun invoke(context: SimpleContext<SecondFactorAuthSettingsState>): SecondFactorAuthSettingsState {
        // Both fields change in one copy, so the dialog closes and the error appears in the same
        // state update. Title and message come straight from modelError.
        return context.state.copy(
            showDeleteFactorDialog = null,
            errorDialogState = ErrorDialogState.Visible(
                title = modelError.title,
                message = modelError.errorMessage
            )
        )
    }

}
