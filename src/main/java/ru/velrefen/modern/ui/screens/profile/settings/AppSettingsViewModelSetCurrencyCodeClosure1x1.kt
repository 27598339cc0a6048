/*
 * Non-suspending reducer function that reads the current state from a SimpleContext and returns a
 * copy with the button Loaded, using the given currency code.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models.profile.LanguageType
import ru.velrefen.domain.models.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsViewModelSetCurrencyCodeClosure1x1(
    private val model: AppSettingsViewModel,
    private val currencyCode: String
) : (SimpleContext<AppSettingsState>) -> AppSettingsState {
    override fun invoke(context: SimpleContext<AppSettingsState>): AppSettingsState {
        // Locale and language are looked up from the view model's codes at call time, but the
        // currency is the constructor argument, not model._currencyCode; isLanguagesExpanded is
        // left untouched.
        return context.state.copy(
            appSettingsButtonState = AppSettingsButtonState.Loaded(
                selectedLocale = LocaleType.localesMap[model._localeCode],
                selectedLanguage = LanguageType.languagesMap[model._languageCode],
                selectedCurrencyCode = currencyCode
            )
        )
    }
}
