/*
 * Implements a suspending Orbit intent step that puts the settings buttons into their loading
 * state when the screen starts.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsScreenViewModelInitClosure :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // Only the buttons state changes, so the loading indicator shows before any settings
        // values are ready.
        syntax.reduce { state.copy(appSettingsButtonsState = AppSettingsButtonState.Loading) }
    }
}
