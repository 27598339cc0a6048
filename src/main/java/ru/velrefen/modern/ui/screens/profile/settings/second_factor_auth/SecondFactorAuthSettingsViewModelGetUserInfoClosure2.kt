/*
 * Orbit intent step that puts the second-factor section of the settings screen into its Loading
 * state; copy keeps every other state field unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState

internal class SecondFactorAuthSettingsViewModelGetUserInfoClosure2 :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce { state.copy(secondFactorAuthState = SecondFactorAuthScreenState.Loading) }
    }
}
