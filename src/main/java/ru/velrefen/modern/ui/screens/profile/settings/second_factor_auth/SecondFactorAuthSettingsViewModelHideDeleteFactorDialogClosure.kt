/*
 * Orbit reduce step that sets the delete-factor dialog field to null and keeps the other fields.
 * If the field is already null, the result equals the prior state.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SecondFactorAuthSettingsViewModelHideDeleteFactorDialogClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        syntax.reduce { state.copy(showDeleteFactorDialog = null) }
    }
}
