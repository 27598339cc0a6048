package ru.velrefen.modern.ui.screens.profile.settings.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rows of the app settings list: loading, failed, or loaded with the string ids of the country
 * and language and the currency code.
 */
sealed class AppSettingsButtonState : Parcelable {

    @Parcelize
    object Loading : AppSettingsButtonState()

    @Parcelize
    object Error : AppSettingsButtonState()

    /**
     * Every field defaults to null, so Loaded() is valid before any country, language or currency
     * is known.
     */
    @Parcelize
    data class Loaded(
        val localeType: Int? = null,
        val languageType: Int? = null,
        val currencyType: String? = null
    ) : AppSettingsButtonState()
}
