/*
 * Hides the error dialog of the second-factor settings screen by running one Orbit state
 * reduction, supplied as a separately declared reducer object rather than an inline lambda.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Implements the suspend function type directly, so an instance can be handed to Orbit as an
 * intent body.
 */
internal class SecondFactorAuthSettingsViewModelHideErrorDialogClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce(SecondFactorAuthSettingsViewModelHideErrorDialogClosure1x1)
    }
}
