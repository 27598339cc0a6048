package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models.profile.LanguageType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsViewModelSetCurrentLanguageClosure2x1(private val languageCode: String) :
    suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        // Collapses the language list; an unknown code leaves selectedLanguage null instead of
        // throwing.
        syntax.reduce {
            // Only the language is set; locale and currency keep their defaults
            state.copy(
                isLanguagesExpanded = false,
                appSettingsButtonState = AppSettingsButtonState.Loaded(
                    selectedLanguage = LanguageType.languagesMap[languageCode]
                )
            )
        }
    }
}
