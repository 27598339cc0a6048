/*
 * Implements a suspending Orbit intent step that closes the locale selector on the app settings
 * screen.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.LocaleSelectorState

internal class AppSettingsScreenViewModelHideLocaleSelectorClosure :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // The property really is named localSelectorState. Every other field of the current state
        // is kept by copy.
        syntax.reduce { state.copy(localSelectorState = LocaleSelectorState.Gone) }
    }
}
