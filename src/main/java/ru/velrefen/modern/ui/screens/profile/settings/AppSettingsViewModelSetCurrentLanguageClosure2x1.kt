package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models.profile.LanguageType
import ru.velrefen.domain.models.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsViewModelSetCurrentLanguageClosure2x1(
    private val languageCode: String,
    private val model: AppSettingsViewModel
) :
    suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        // Collapses the language list; an unknown code leaves selectedLanguage null instead of
        // throwing.
        syntax.reduce {
            // Only the language is new; locale and currency are looked up again from the view
            // model's codes, as the button state is Loading here
            state.copy(
                isLanguagesExpanded = false,
                appSettingsButtonState = AppSettingsButtonState.Loaded(
                    selectedLocale = LocaleType.localesMap[model._localeCode],
                    selectedLanguage = LanguageType.languagesMap[languageCode],
                    selectedCurrencyCode = model._currencyCode
                )
            )
        }
    }
}
