/*
 * Sends a NavigateToEmailScreen side effect carrying the email given at construction, without
 * touching the settings state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SecondFactorAuthSettingsViewModelOnEditEmailClickClosure(
    private val email: String
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // The email is forwarded as given, with no check, so an empty or blank string is passed on
        // too.
        syntax.postSideEffect(SecondFactorAuthSettingsSideEffect.NavigateToEmailScreen(email))
    }
}
