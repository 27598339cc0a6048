/*
 * Builds the loaded state of the settings screen from the locale, language and currency codes held
 * on the view model.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.profile.LanguageType
import ru.velrefen.domain.models_old.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

/**
 * Holds the view model so its current codes are read when invoke runs, not when the object is
 * built.
 */
internal class AppSettingsScreenViewModelInitialLoadingClosure1x2(
    private val viewModel: AppSettingsScreenViewModel
) : suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {

    // Marks the screen as loaded and shows the current locale, language and currency
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        syntax.reduce {
            // The arguments are positional, so true and Loaded fill copy's first two constructor
            // parameters. If a code is missing from its map, the lookup yields null. For example,
            // an unknown _localeCode passes a null locale to Loaded.
            state.copy(
                true,
                AppSettingsButtonState.Loaded(
                    LocaleType.localesMap[viewModel._localeCode],
                    LanguageType.languagesMap[viewModel._languageCode],
                    viewModel._currencyCode
                )
            )
        }
    }
}
