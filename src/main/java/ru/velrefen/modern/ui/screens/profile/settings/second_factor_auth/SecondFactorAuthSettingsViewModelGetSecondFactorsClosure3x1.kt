/*
 * Suspend function object that runs one Orbit reduce step for the second-factor settings screen,
 * carrying along the error it was built with.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.core.data.errors.ErrorModelNew

internal class SecondFactorAuthSettingsViewModelGetSecondFactorsClosure3x1(
    private val modelError: ErrorModelNew
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // The reducer object gets the stored error, and Orbit makes its result the new screen
        // state.
        syntax.reduce(SecondFactorAuthSettingsViewModelGetSecondFactorsClosure3x1x1(modelError))
    }
}
