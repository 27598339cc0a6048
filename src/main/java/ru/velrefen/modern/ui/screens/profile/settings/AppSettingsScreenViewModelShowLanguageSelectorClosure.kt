/*
 * Opens the language selector by replacing the screen state with a copy in which the selector is
 * visible and holds the captured language map and current language.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState

internal class AppSettingsScreenViewModelShowLanguageSelectorClosure(
    private val languagesMap: Map<String, Int>,
    private val currentLanguage: Int?,
) : suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // Every other state field is kept by copy, and a null currentLanguage is stored unchanged.
        syntax.reduce {
            state.copy(
                languageSelectorState = LanguageSelectorState.Visible(
                    languagesMap = languagesMap,
                    currentLanguage = currentLanguage,
                )
            )
        }
    }
}
