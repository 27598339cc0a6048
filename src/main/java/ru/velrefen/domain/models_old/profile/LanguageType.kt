/*
 * Wraps a language code and maps each of the four supported codes to the string resource for its
 * display name; these code constants also key CurrencyType.currenciesCode.
 */
package ru.velrefen.domain.models_old.profile

import ru.velrefen.R

data class LanguageType(val code: String) {

    companion object {
        const val RUSSIAN_CODE = "ru"
        const val ENGLISH_CODE = "en"
        const val ITALIAN_CODE = "it"
        const val VIETNAMESE_CODE = "vi"

        val languagesMap = mapOf(
            ENGLISH_CODE to R.string.locales_languages_en,
            RUSSIAN_CODE to R.string.locales_languages_ru,
            ITALIAN_CODE to R.string.locales_languages_it,
            VIETNAMESE_CODE to R.string.locales_languages_vi
        )
    }
}
