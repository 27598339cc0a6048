/*
 * Reducer step that moves the settings button to Loading, with the same effect as
 * AppSettingsViewModelInitClosure. isLanguagesExpanded and every other field keep their values.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsViewModelSetCurrentLanguageClosure :
    suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        syntax.reduce {
            state.copy(
                appSettingsButtonState = AppSettingsButtonState.Loading
            )
        }
    }
}
