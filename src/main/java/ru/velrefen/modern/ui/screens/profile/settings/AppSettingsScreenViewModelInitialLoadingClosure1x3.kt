/*
 * Implements a suspending Orbit intent step that switches the settings buttons to their error
 * state.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsScreenViewModelInitialLoadingClosure1x3 :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // Error replaces whatever buttons state was there before, including Loading or Loaded, and
        // every other field stays as it is.
        syntax.reduce { state.copy(appSettingsButtonsState = AppSettingsButtonState.Error) }
    }
}
