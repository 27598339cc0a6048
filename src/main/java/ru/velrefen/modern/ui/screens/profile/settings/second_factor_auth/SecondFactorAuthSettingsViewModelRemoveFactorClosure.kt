/*
 * Puts the second-factor section of the screen into its loading state, keeping every other field
 * of the current state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState

internal class SecondFactorAuthSettingsViewModelRemoveFactorClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // reduce runs this lambda against the current state and publishes its result as the new
        // state, so only the copied field changes.
        syntax.reduce {
            state.copy(
                secondFactorAuthState = SecondFactorAuthScreenState.Loading
            )
        }
    }
}
