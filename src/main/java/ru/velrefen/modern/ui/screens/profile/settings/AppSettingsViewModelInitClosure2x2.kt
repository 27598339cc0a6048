/*
 * Reducer step that opens the language list and marks the settings button Loaded, filling it from
 * the codes stored on the view model.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models.profile.LanguageType
import ru.velrefen.domain.models.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

/**
 * model is read only when invoke runs, so the codes used are those the view model holds at that
 * moment, not at construction.
 */
internal class AppSettingsViewModelInitClosure2x2(private val model: AppSettingsViewModel) :
    suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        syntax.reduce {
            // A code with no entry in its map yields whatever that map's lookup returns for a miss
            // (null for a standard Map); the currency code is passed through unchanged.
            state.copy(
                isLanguagesExpanded = true,
                appSettingsButtonState = AppSettingsButtonState.Loaded(
                    selectedLocale = LocaleType.localesMap[model._localeCode],
                    selectedLanguage = LanguageType.languagesMap[model._languageCode],
                    selectedCurrencyCode = model._currencyCode
                )
            )
        }
    }
}
