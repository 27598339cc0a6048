/*
 * Clears the success dialog on the second-factor settings screen through one Orbit reduce that
 * sets successDialogState to DialogState.Gone.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.components.dialogs.DialogState

internal class SecondFactorAuthSettingsViewModelHideResendEmailDialogClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // The copy keeps every other state field as it was, so only the success dialog changes.
        syntax.reduce {
            // The field set here is successDialogState, not a field named after email resending.
            state.copy(successDialogState = DialogState.Gone)
        }
    }
}
