/*
 * Backs the app settings screen by keeping the current locale, language, currency and
 * supported-language codes in private fields and pushing changes into an Orbit container state.
 * init asks settingsModel for supported locales, and its success callback refills those fields
 * from SharedPreferencesHelper. The selector methods build their option lists from the fields, so
 * they show filtered entries only after that callback has run. Locale and currency changes are
 * saved locally at once. A language change is saved to preferences and applied to App only after
 * settingsModel.setLanguage succeeds.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.models.profile.CurrencyType
import ru.velrefen.domain.models.profile.LanguageType
import ru.velrefen.domain.models.profile.LocaleType
import ru.velrefen.domain.models.profile.SettingsModel
import ru.velrefen.modern.ui.screens.profile.settings.components.CurrencySelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LanguageSelectorState
import ru.velrefen.modern.ui.screens.profile.settings.components.LocaleSelectorState

class AppSettingsViewModel @Inject constructor(
    private val settingsModel: SettingsModel,
    loginModel: LoginModelOperations,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(loginModel), ContainerHost<AppSettingsState, AppSettingsSideEffect> {
    /**
     * Passing savedStateHandle lets Orbit save and restore this state across process recreation,
     * which is what isRestored in init reports.
     */
    override val container: Container<AppSettingsState, AppSettingsSideEffect> =
        container(AppSettingsState(), savedStateHandle)

    /**
     * These four fields are not part of the container state, so init reloads them even after a
     * restore.
     */
    private var _locale: String = ""
    private var _language: String = ""
    private var _currencyCode: String = ""
    private var _supportedLanguages: Set<String> = setOf("")

    /**
     * isRestored true means the Orbit container already recovered its state from savedStateHandle,
     * but the supported languages and current codes are not part of it, so they are loaded again.
     */
    fun init(isRestored: Boolean) {
        if (!isRestored) {
            intent(transformer = AppSettingsViewModelInitClosure())
        }

        settingsModel.getSupportedLocales({
            // Codes are lowercased before storing, and the selectors compare map keys against this
            // set unchanged, so a key matches only in its lowercase form.
            _supportedLanguages = SharedPreferencesHelper.getSupportedLanguages().map { it.lowercase() }.toSet()

            _locale = SharedPreferencesHelper.getCurrentLocale()
            _language = SharedPreferencesHelper.getCurrentLanguage()
            _currencyCode = SharedPreferencesHelper.getCurrencyCode()

            intent(transformer = AppSettingsViewModelInitClosure2x2(this))

        }, {
            intent(transformer = AppSettingsViewModelInitClosure3x1())
            // On failure the fields keep their previous values and the error goes to
            // BaseViewModel's handleError.
            handleError(it)
        })
    }

    // Locale

    fun setCurrentLocale(localeCode: String) {
        // No remote call is made here: the field, preferences and App are updated synchronously
        // before the intent is queued.
        _locale = localeCode
        SharedPreferencesHelper.setCurrentLocale(localeCode)
        App.setLanguage(localeCode)
        intent(transformer = AppSettingsViewModelSetCurrentLocaleClosure(localeCode))
    }

    // Language

    fun setCurrentLanguage(
        languageCode: String,
        onSuccessListener: MVC.ModelOperations.OnSuccessListener?
    ) {
        // _language changes at once, while preferences and App change only inside the success
        // callback below.
        _language = languageCode
        intent(transformer = AppSettingsViewModelSetCurrentLanguageClosure())
        settingsModel.setLanguage(languageCode, {
            SharedPreferencesHelper.setCurrentLanguage(languageCode)
            App.setLanguage(languageCode)
            intent(transformer = AppSettingsViewModelSetCurrentLanguageClosure2x1(languageCode, this))
            // The listener is optional and is called after the success intent has been dispatched.
            if (onSuccessListener != null) {
                onSuccessListener.onSuccess()
            }
        }, {
            intent(transformer = AppSettingsViewModelSetCurrentLanguageClosure3x1())
            handleError(it)
        })
    }

    // Currency

    fun setCurrencyCode(currencyCode: String) {
        // Currency is stored locally only, with no settingsModel call.
        SharedPreferencesHelper.setCurrencyCode(currencyCode)
        _currencyCode = currencyCode
        intent {
            reduce(AppSettingsViewModelSetCurrencyCodeClosure1x1(this@AppSettingsViewModel, currencyCode))
        }
    }

    // ########## Selectors ############

    fun showLocaleSelector() {
        // For example, if localesMap has keys "en" and "ru" and the supported set holds only "en",
        // just "en" is offered, and localeId is null whenever _locale is not among the included
        // keys.
        val includedLocales = LocaleType.localesMap
            .filter { _supportedLanguages.contains(it.key) }
        val localeId = includedLocales[_locale]

        intent(transformer = AppSettingsViewModelShowLocaleSelectorClosure(includedLocales, localeId))
    }

    fun showLanguageSelector() {
        val includedLanguages = LanguageType.languagesMap
            .filter { _supportedLanguages.contains(it.key) }
        val languageId = includedLanguages[_language]
        intent(transformer = AppSettingsViewModelShowLanguageSelectorClosure(includedLanguages, languageId))
    }

    fun showCurrencySelector() {
        // Unlike the locale and language selectors, currencies are not filtered by the supported
        // set, and the raw stored code is passed as the selection.
        val currencies = CurrencyType.currencyNamesStringMap
        val selectedCurrency = _currencyCode
        intent(transformer = AppSettingsViewModelShowCurrencySelectorClosure(currencies, selectedCurrency))
    }

    /**
     * The hide methods only set the matching selector state to Gone and leave the stored codes
     * untouched.
     */
    fun hideLocaleSelector() {
        intent {
            reduce {
                state.copy(localSelectorState = LocaleSelectorState.Gone)
            }
        }
    }

    fun hideLanguageSelector() {
        intent {
            reduce {
                state.copy(languageSelectorState = LanguageSelectorState.Gone)
            }
        }
    }

    fun hideCurrencySelector() {
        intent {
            reduce {
                state.copy(currencySelectorState = CurrencySelectorState.Gone)
            }
        }
    }


    // ############# Other ##############

    fun isMoe(): Boolean {
        // This is read straight from the LocalRepository singleton each time and is not part of
        // the container state.
        return LocalRepository.getInstance().isMoe()
    }
}
