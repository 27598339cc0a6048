package ru.velrefen.modern.ui.screens.profile.settings

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import ru.velrefen.domain.models_old.profile.LanguageType
import ru.velrefen.domain.models_old.profile.LocaleType
import ru.velrefen.modern.ui.screens.profile.settings.components.AppSettingsButtonState

// Shows the chosen language, then asks the screen to recreate the activity.
internal class AppSettingsScreenViewModelSetCurrentLanguageClosure2x1(
    private val languageCode: String,
    private val model: AppSettingsScreenViewModel
) : suspend (SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AppSettingsScreenState, AppSettingsScreenSideEffect>) {
        // Reduce runs before the side effect so the recreated activity sees the new language; a
        // code absent from languagesMap yields a null languageType. Locale and currency are looked
        // up again from the model's codes, as the button state is Loading here.
        syntax.reduce {
            state.copy(
                false,
                appSettingsButtonsState = AppSettingsButtonState.Loaded(
                    localeType = LocaleType.localesMap[model._localeCode],
                    languageType = LanguageType.languagesMap[languageCode],
                    currencyType = model._currencyCode
                )
            )
        }
        // Posted after reduce, so collectors get RecreateActivity only once state already holds
        // the chosen language.
        syntax.postSideEffect(AppSettingsScreenSideEffect.RecreateActivity)
    }
}
