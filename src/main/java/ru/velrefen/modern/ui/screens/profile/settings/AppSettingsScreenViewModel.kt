/*
 * Holds the app settings screen's state in an Orbit container that is restored through
 * SavedStateHandle, and turns UI events from onEvent into state transformers posted with intent.
 * The current locale, language and currency codes and the set of supported languages are cached in
 * mutable fields that initialLoading fills from LocalSettingsHelper once the supported-locales
 * request succeeds. The selector handlers read these caches to build their option maps and
 * preselected item. Locale and currency changes are written to LocalSettingsHelper at once, while
 * a language change goes through SetLanguageUseCase first. Failures of either use case are shown
 * through showErrorDialog.
 */
package ru.velrefen.modern.ui.screens.profile.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.profile.CurrencyType
import ru.velrefen.domain.models_old.profile.LanguageType
import ru.velrefen.domain.models_old.profile.LocaleType
import ru.velrefen.domain.usecase.configuration.GetSupportedLocalesUseCase
import ru.velrefen.domain.usecase.configuration.SetLanguageUseCase
import ru.velrefen.modern.ui.screens.profile.settings.components.CurrencySelectorState

@HiltViewModel
class AppSettingsScreenViewModel @Inject constructor(
    private val getSupportedLocalesUseCase: GetSupportedLocalesUseCase,
    private val setLanguageUseCase: SetLanguageUseCase,
    savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<AppSettingsScreenEvent>(),
    ContainerHost<AppSettingsScreenState, AppSettingsScreenSideEffect> {

    override val container: Container<AppSettingsScreenState, AppSettingsScreenSideEffect> =
        container(AppSettingsScreenState(), savedStateHandle = savedStateHandle)

    /**
     * Cached current codes: empty until initialLoading succeeds, then overwritten by the matching
     * setter so that reopening a selector preselects the latest choice.
     */
    internal var _localeCode: String = ""
    internal var _languageCode: String = ""
    internal var _currencyCode: String = ""
    /**
     * Replaced by the lowercased supported codes after a successful load; until then the locale
     * and language filters match against this placeholder set.
     */
    private var _supportedLanguages = setOf("")

    fun init(isRestored: Boolean) {
        // A restored state already holds the screen state, but the supported languages and current
        // codes are not part of it, so they are loaded again.
        if (isRestored) {
            initialLoading()
            return
        }

        // Only a fresh start runs the init transformer; both paths then reload.
        intent(transformer = AppSettingsScreenViewModelInitClosure())
        initialLoading()
    }

    override fun onEvent(event: AppSettingsScreenEvent) {
        when (event) {
            is AppSettingsScreenEvent.OnShowLocaleSelector -> showLocaleSelector()
            is AppSettingsScreenEvent.OnShowLanguageSelector -> showLanguageSelector()
            is AppSettingsScreenEvent.OnShowCurrencySelector -> showCurrencySelector()
            is AppSettingsScreenEvent.OnHideLocaleSelector -> hideLocaleSelector()
            is AppSettingsScreenEvent.OnHideLanguageSelector -> hideLanguageSelector()
            is AppSettingsScreenEvent.OnHideCurrencySelector -> hideCurrencySelector()
            is AppSettingsScreenEvent.OnSetCurrentLocale -> setCurrentLocale(event.localeCode)
            is AppSettingsScreenEvent.OnSetCurrentLanguage -> setCurrentLanguage(event.languageCode)
            is AppSettingsScreenEvent.OnSetCurrencyCode -> setCurrencyCode(event.currencyCode)
            is AppSettingsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is AppSettingsScreenEvent.OnBackPressed -> onBackPressed()
            is AppSettingsScreenEvent.OnNotificationsClick -> onNotificationsClick()
        }
    }

    private fun initialLoading() {
        viewModelScope.launch {
            // The helper values are read only after this call succeeds; on error the cached fields
            // keep whatever they held before, and the error dialog is shown.
            when (val res = getSupportedLocalesUseCase()) {
                is ResponseResult.Success -> {
                    // The supported codes and the language code are both lowercased, so a helper
                    // value such as "EN" is stored as "en" and matches either way; _localeCode is
                    // stored exactly as the helper returns it.
                    _supportedLanguages =
                        LocalSettingsHelper.getSupportedLanguages().map { it.lowercase() }.toSet()
                    _localeCode = LocalSettingsHelper.currentLocale
                    _languageCode = LocalSettingsHelper.currentLanguage.lowercase()
                    _currencyCode = LocalSettingsHelper.currencyCode
                    intent(transformer = AppSettingsScreenViewModelInitialLoadingClosure1x2(this@AppSettingsScreenViewModel))
                }
                is ResponseResult.Error -> {
                    intent(transformer = AppSettingsScreenViewModelInitialLoadingClosure1x3())
                    showErrorDialog(res.error)
                }
            }
        }
    }

    private fun onBackPressed() {
        intent(transformer = AppSettingsScreenViewModelOnBackPressedClosure())
    }

    private fun onNotificationsClick() {
        intent(transformer = AppSettingsScreenViewModelOnNotificationsClickClosure())
    }

    /**
     * Applied locally and at once: cache, persisted helper value and app language change before
     * the transformer runs, and there is no failure path.
     */
    private fun setCurrentLocale(localeCode: String) {
        _localeCode = localeCode
        LocalSettingsHelper.currentLocale = localeCode
        App.setLanguage(localeCode)
        intent(transformer = AppSettingsScreenViewModelSetCurrentLocaleClosure(localeCode))
    }

    private fun setCurrentLanguage(languageCode: String) {
        // The cache changes before the request, so after a failed request it still holds the
        // requested code and the next language selector preselects it.
        _languageCode = languageCode
        intent(transformer = AppSettingsScreenViewModelSetCurrentLanguageClosure())
        viewModelScope.launch {
            when (val res = setLanguageUseCase(languageCode)) {
                is ResponseResult.Success -> {
                    // App.setLanguage is reached only on success; setCurrentLocale calls the same
                    // function with a locale code.
                    App.setLanguage(languageCode)
                    intent(transformer = AppSettingsScreenViewModelSetCurrentLanguageClosure2x1(languageCode, this@AppSettingsScreenViewModel))
                }
                is ResponseResult.Error -> {
                    intent(transformer = AppSettingsScreenViewModelSetCurrentLanguageClosure2x2())
                    showErrorDialog(res.error)
                }
            }
        }
    }

    private fun setCurrencyCode(currencyCode: String) {
        // Persisted and cached synchronously; the reducer receives this view model and the new
        // code.
        LocalSettingsHelper.currencyCode = currencyCode
        _currencyCode = currencyCode
        intent { reduce(AppSettingsScreenViewModelSetCurrencyCodeClosure1x1(this@AppSettingsScreenViewModel, currencyCode)) }
    }

    private fun showLocaleSelector() {
        // Only locales whose code is among the supported languages are offered
        val locales =
            LocaleType.localesMap.filter { _supportedLanguages.contains(it.key) }
        // Null when the cached code is not a key of the filtered map, for example before loading,
        // for an unsupported locale, or when the letter case differs.
        val localeId = locales[_localeCode]
        intent(transformer = AppSettingsScreenViewModelShowLocaleSelectorClosure(locales, localeId))
    }

    private fun showLanguageSelector() {
        val languages =
            LanguageType.languagesMap.filter { _supportedLanguages.contains(it.key) }
        // Null under the same conditions as the locale lookup; the lowercased cache makes a case
        // mismatch only possible if the map keys are not lowercase.
        val languageId = languages[_languageCode]
        intent(transformer = AppSettingsScreenViewModelShowLanguageSelectorClosure(languages, languageId))
    }

    private fun showCurrencySelector() {
        // Currencies are not filtered by supported languages, and the raw cached code is passed
        // instead of a lookup result, so it is empty before loading.
        val currencies = CurrencyType.currencyNamesStringMap
        val currencyCode = _currencyCode
        intent(transformer = AppSettingsScreenViewModelShowCurrencySelectorClosure(currencies, currencyCode))
    }

    private fun hideLocaleSelector() {
        intent(transformer = AppSettingsScreenViewModelHideLocaleSelectorClosure())
    }

    private fun hideLanguageSelector() {
        intent(transformer = AppSettingsScreenViewModelHideLanguageSelectorClosure())
    }

    private fun hideCurrencySelector() {
        // Only the currency selector field changes; the rest of the state is copied as is.
        intent { reduce { state.copy(currencySelectorState = CurrencySelectorState.Gone) } }
    }

    /**
     * Overrides the base view model's hook, so the error branches of both use cases display
     * through this screen's container.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = AppSettingsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = AppSettingsScreenViewModelHideErrorDialogClosure())
    }
}
