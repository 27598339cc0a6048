/*
 * Switches the settings buttons to Loading through an Orbit reduce, and copy keeps every other
 * state field. Nothing is posted, so only what the screen shows changes.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsScreenViewModelSetCurrentLanguageClosure :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        syntax.reduce {
            state.copy(
                appSettingsButtonsState = AppSettingsButtonState.Loading
            )
        }
    }
}
