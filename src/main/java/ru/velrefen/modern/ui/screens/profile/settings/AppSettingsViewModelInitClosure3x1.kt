/*
 * Reducer step that sets the settings button state to Error while leaving the rest of
 * AppSettingsState as it was.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsViewModelInitClosure3x1 :
    suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        // reduce makes the returned copy the container's new state.
        syntax.reduce {
            state.copy(
                appSettingsButtonState = AppSettingsButtonState.Error
            )
        }
    }
}
