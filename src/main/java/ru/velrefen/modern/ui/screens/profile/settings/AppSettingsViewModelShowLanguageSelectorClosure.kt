/*
 * Orbit intent step that opens the language selector by putting the given language map and current
 * language into state through one reduce call.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState

internal class AppSettingsViewModelShowLanguageSelectorClosure(
    private val languagesMap: Map<String, Int>,
    private val currentLanguage: Int?,
) : suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        syntax.reduce {
            // Only languageSelectorState is replaced; the other fields carry over unchanged.
            state.copy(
                languageSelectorState = LanguageSelectorState.Visible(languagesMap, currentLanguage)
            )
        }
    }
}
