/*
 * Sends a BackPressed side effect for the second-factor settings screen and leaves the state
 * unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SecondFactorAuthSettingsViewModelOnBackPressedClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // No state is reduced here, so the outcome of the back press is left to whatever collects
        // side effects.
        syntax.postSideEffect(SecondFactorAuthSettingsSideEffect.BackPressed)
    }
}
