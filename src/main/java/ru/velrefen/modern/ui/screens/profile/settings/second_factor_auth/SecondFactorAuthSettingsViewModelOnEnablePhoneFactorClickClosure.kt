/*
 * Posts a single navigation side effect for confirming the phone factor, without reading or
 * changing state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SecondFactorAuthSettingsViewModelOnEnablePhoneFactorClickClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // The effect is referenced without construction or arguments, so nothing from the current
        // state reaches the destination.
        syntax.postSideEffect(SecondFactorAuthSettingsSideEffect.NavigateToConfirmPhoneSecondFactor)
    }
}
