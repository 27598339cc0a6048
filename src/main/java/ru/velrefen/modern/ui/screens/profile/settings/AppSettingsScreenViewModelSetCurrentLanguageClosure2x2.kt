/*
 * Sets the settings buttons to Error through an Orbit reduce, which discards any Loaded values
 * they held. The other state fields carry over from the current state through copy.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsScreenViewModelSetCurrentLanguageClosure2x2 :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                appSettingsButtonsState = AppSettingsButtonState.Error
            )
        }
    }
}
