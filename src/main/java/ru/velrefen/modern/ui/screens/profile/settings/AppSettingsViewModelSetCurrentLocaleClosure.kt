/*
 * Orbit intent step that ends loading and fills the settings button with the locale, language and
 * currency entries found under one locale code, all within a single reduce call.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models.profile.CurrencyType
import ru.velrefen.domain.models.profile.LanguageType
import ru.velrefen.domain.models.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

internal class AppSettingsViewModelSetCurrentLocaleClosure(
    private val localeCode: String,
) : suspend (SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsState, AppSettingsSideEffect>) {
        // Locale, language and currency are all looked up by the same locale code
        syntax.reduce {
            // Clearing isLoading and setting the Loaded button happen in the same copy, so one new
            // state carries both changes and no state ever shows the Loaded button while loading
            // is still true.
            state.copy(
                isLoading = false,
                buttonState = AppSettingsButtonState.Loaded(
                    LocaleType.localesMap[localeCode],
                    LanguageType.languagesMap[localeCode],
                    CurrencyType.currenciesCode[localeCode],
                ),
            )
        }
    }
}
