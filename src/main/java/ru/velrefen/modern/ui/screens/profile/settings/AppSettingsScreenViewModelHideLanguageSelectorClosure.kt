/*
 * Implements a suspending Orbit intent step that closes the language selector on the app settings
 * screen.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState

internal class AppSettingsScreenViewModelHideLanguageSelectorClosure :
    suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // Only the selector field changes; copy keeps every other field of the current state as it
        // is.
        syntax.reduce { state.copy(languageSelectorState = LanguageSelectorState.Gone) }
    }
}
