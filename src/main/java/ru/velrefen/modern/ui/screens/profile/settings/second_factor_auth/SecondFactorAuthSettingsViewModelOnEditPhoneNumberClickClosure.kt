/*
 * Posts a one-shot navigation side effect that carries the phone number captured at construction,
 * and leaves the screen state unchanged.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SecondFactorAuthSettingsViewModelOnEditPhoneNumberClickClosure(
    internal val phoneNumber: String
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // The number is fixed when this object is built, so later state changes don't alter what
        // gets sent.
        syntax.postSideEffect(SecondFactorAuthSettingsSideEffect.NavigateToPhoneNumberScreen(phoneNumber = phoneNumber))
    }
}
