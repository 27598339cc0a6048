/*
 * Sends a navigation side effect for enabling TOTP, passing along the key captured when this
 * object was built.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SecondFactorAuthSettingsViewModelOnEnableTotpFactorClickClosure(
    internal val totpKey: String?
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // totpKey may be null and is forwarded as-is, so the receiving side effect has to handle a
        // missing key.
        syntax.postSideEffect(SecondFactorAuthSettingsSideEffect.NavigateToEnableTotpFactor(totpKey))
    }
}
