/*
 * Acts as a reducer that maps the current state to one whose buttons show Loaded values derived
 * from a single locale code. The first copy parameter is passed false by position.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import ru.velrefen.domain.models_old.profile.CurrencyType
import ru.velrefen.domain.models_old.profile.LanguageType
import ru.velrefen.domain.models_old.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

// All three button values are looked up by the locale code.
internal class AppSettingsScreenViewModelSetCurrentLocaleClosure1x1(
    private val localeCode: String
) : (SimpleContext<AppSettingsScreenState>) -> AppSettingsScreenState {
    /**
     * Because one localeCode indexes three separate maps, a code found in some maps but not others
     * leaves the unmatched fields null inside an otherwise Loaded state.
     */
    override fun invoke(context: SimpleContext<AppSettingsScreenState>): AppSettingsScreenState =
        context.state.copy(
            false,
            appSettingsButtonsState = AppSettingsButtonState.Loaded(
                localeType = LocaleType.localesMap[localeCode],
                languageType = LanguageType.languagesMap[localeCode],
                currencyType = CurrencyType.currenciesCode[localeCode]
            )
        )
}
