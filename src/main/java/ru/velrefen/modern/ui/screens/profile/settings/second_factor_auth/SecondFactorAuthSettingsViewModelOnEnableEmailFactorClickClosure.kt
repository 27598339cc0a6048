/*
 * Turns a click into a navigation side effect toward confirming the captured second factor. State
 * is never reduced, so the screen reacts only through whatever collects side effects.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

import ru.velrefen.data.model.registration.SecondFactorAuthType

internal class SecondFactorAuthSettingsViewModelOnEnableEmailFactorClickClosure(
    internal val factor: SecondFactorAuthType
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // Any SecondFactorAuthType value is forwarded as given, without checks on which factor it
        // is.
        syntax.postSideEffect(SecondFactorAuthSettingsSideEffect.NavigateToConfirmSecondFactor(factor))
    }
}
