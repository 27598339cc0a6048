/*
 * Wraps a language code and maps each of the four listed codes to a display-name string resource.
 */
package ru.velrefen.domain.models.profile

import ru.velrefen.R

data class LanguageType(
    val code: String
) {

    companion object {

        /**
         * The const codes below are inlined, so using them before their declaration works.
         */
        val languagesMap = mapOf(
            ENGLISH_CODE to R.string.locales_languages_en,
            RUSSIAN_CODE to R.string.locales_languages_ru,
            ITALIAN_CODE to R.string.locales_languages_it,
            VIETNAMESE_CODE to R.string.locales_languages_vi
        )

        const val ENGLISH_CODE = "en"
        const val RUSSIAN_CODE = "ru"
        const val ITALIAN_CODE = "it"
        const val VIETNAMESE_CODE = "vi"
    }
}
