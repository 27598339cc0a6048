/*
 * Hides the unconfirmed-email warning by setting its state to Gone inside an Orbit reduce.
 */
package ru.velrefen.modern.ui.screens.profile.settings.second_factor_auth

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.dashboard.components.WarningMessageState

internal class SecondFactorAuthSettingsViewModelSetNotConfirmedEmailMessageClosure :
    suspend (SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SecondFactorAuthSettingsState, SecondFactorAuthSettingsSideEffect>) {
        // Only this one field changes. The closure takes no input, so running it again leaves the
        // same result.
        syntax.reduce {
            state.copy(notConfirmedEmailMessageState = WarningMessageState.Gone)
        }
    }
}
