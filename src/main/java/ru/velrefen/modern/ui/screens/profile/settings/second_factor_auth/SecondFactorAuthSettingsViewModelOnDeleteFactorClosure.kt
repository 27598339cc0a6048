/*
 * Sets showDeleteFactorDialog in the second-factor settings state to the factor given at
 * construction, using one Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.data.model.registration.SecondFactorAuthType

/**
 * The factor is fixed when the instance is built, so each click needs a new closure.
 */
internal class SecondFactorAuthSettingsViewModelOnDeleteFactorClosure(
    private val factor: SecondFactorAuthType
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce {
            // Other fields are copied unchanged, so any factor stored by an earlier call is
            // overwritten.
            state.copy(showDeleteFactorDialog = factor)
        }
    }
}
