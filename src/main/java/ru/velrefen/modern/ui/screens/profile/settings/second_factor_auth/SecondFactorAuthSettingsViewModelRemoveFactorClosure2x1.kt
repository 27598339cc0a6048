/*
 * Dismisses the delete-factor dialog by clearing its field to null through a state reduction.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SecondFactorAuthSettingsViewModelRemoveFactorClosure2x1 :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // The copy keeps every other field, and the same null value also closes this dialog when
        // an error dialog is shown.
        syntax.reduce {
            state.copy(
                showDeleteFactorDialog = null
            )
        }
    }
}
