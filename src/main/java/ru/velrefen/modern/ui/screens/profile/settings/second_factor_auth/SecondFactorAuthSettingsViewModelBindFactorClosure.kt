/*
 * Sets the second-factor part of the settings state to Loading, as a suspend function object that
 * takes the Orbit syntax and can run as an intent body.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.profile.settings.components.SecondFactorAuthScreenState

/** Ставит состояние загрузки для привязки/смены фактора. */
internal class SecondFactorAuthSettingsViewModelBindFactorClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // Only secondFactorAuthState is replaced; copy keeps every other field, including any
        // visible error dialog.
        syntax.reduce {
            state.copy(secondFactorAuthState = SecondFactorAuthScreenState.Loading)
        }
    }
}
