/*
 * Inputs of the app settings screen: paired show and hide events for the locale, language and
 * currency selectors, the picked value for each, error dialog dismissal, back, and the
 * notifications row.
 */
package ru.velrefen.modern.ui.screens.profile.settings

/**
 * What the app settings screen reports to its view model.
 */
sealed class AppSettingsScreenEvent {

    object OnShowLocaleSelector : AppSettingsScreenEvent()

    object OnShowLanguageSelector : AppSettingsScreenEvent()

    object OnShowCurrencySelector : AppSettingsScreenEvent()

    object OnHideLocaleSelector : AppSettingsScreenEvent()

    object OnHideLanguageSelector : AppSettingsScreenEvent()

    object OnHideCurrencySelector : AppSettingsScreenEvent()

    /**
     * Each set event carries the picked value as a plain string code.
     */
    class OnSetCurrentLocale(val localeCode: String) : AppSettingsScreenEvent()

    class OnSetCurrentLanguage(val languageCode: String) : AppSettingsScreenEvent()

    class OnSetCurrencyCode(val currencyCode: String) : AppSettingsScreenEvent()

    object OnHideErrorDialog : AppSettingsScreenEvent()

    object OnBackPressed : AppSettingsScreenEvent()

    object OnNotificationsClick : AppSettingsScreenEvent()
}
