/*
 * Builds the next screen state as a reducer over the current state. It swaps the button state for
 * Loaded values that carry a newly chosen currency.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models_old.profile.LanguageType
import ru.velrefen.domain.models_old.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsScreenViewModelSetCurrencyCodeClosure1x1(
    private val model: AppSettingsScreenViewModel,
    private val currencyCode: String
) : (SimpleContext<AppSettingsScreenState>) -> AppSettingsScreenState {
    /**
     * Locale and language are read from the model's stored codes, so a code missing from
     * localesMap or languagesMap leaves that field null. The currency string is passed through
     * unchanged.
     */
    override fun invoke(context: SimpleContext<AppSettingsScreenState>): AppSettingsScreenState =
        context.state.copy(
            appSettingsButtonsState = AppSettingsButtonState.Loaded(
                localeType = LocaleType.localesMap[model._localeCode],
                languageType = LanguageType.languagesMap[model._languageCode],
                currencyType = currencyCode
            )
        )
}
