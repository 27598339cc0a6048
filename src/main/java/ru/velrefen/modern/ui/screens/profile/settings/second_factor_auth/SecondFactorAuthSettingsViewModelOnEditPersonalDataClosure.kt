/*
 * Sets showEditPersonalDataWarning in the second-factor settings state to the factor given at
 * construction, using one Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.data.model.registration.SecondFactorAuthType

internal class SecondFactorAuthSettingsViewModelOnEditPersonalDataClosure(
    private val factor: SecondFactorAuthType
) : suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce {
            // Copying keeps every other field, so a factor stored by an earlier call is replaced.
            state.copy(showEditPersonalDataWarning = factor)
        }
    }
}
