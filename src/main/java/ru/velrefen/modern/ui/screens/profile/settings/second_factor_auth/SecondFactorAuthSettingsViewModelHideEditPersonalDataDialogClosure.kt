/*
 * Orbit reduce step that sets the edit-personal-data warning field to null and keeps all other
 * fields. Running it when the field is already null gives an equal state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SecondFactorAuthSettingsViewModelHideEditPersonalDataDialogClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce { state.copy(showEditPersonalDataWarning = null) }
    }
}
