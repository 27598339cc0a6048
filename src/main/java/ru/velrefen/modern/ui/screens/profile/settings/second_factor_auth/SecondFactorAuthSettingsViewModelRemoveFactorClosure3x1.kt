/*
 * Holds an error model and, when run as an Orbit intent block, hands it to a separate reducer
 * object that computes the new screen state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.core.data.errors.ErrorModelNew

internal class SecondFactorAuthSettingsViewModelRemoveFactorClosure3x1(
    private val modelError: ErrorModelNew,
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    /**
     * reduce replaces the state with what that reducer returns; the error is fixed at
     * construction, so each instance reports the same error every time it runs.
     */
    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce(SecondFactorAuthSettingsViewModelRemoveFactorClosure3x1x1(modelError))
    }
}
