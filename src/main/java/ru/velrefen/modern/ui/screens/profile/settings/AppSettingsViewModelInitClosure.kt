/*
 * Reducer step that puts the settings button into Loading when Orbit runs it with the container's
 * SimpleSyntax.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsViewModelInitClosure :
    suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        syntax.reduce {
            // copy keeps every other field, so only the button state changes here.
            state.copy(
                appSettingsButtonState = AppSettingsButtonState.Loading
            )
        }
    }
}
