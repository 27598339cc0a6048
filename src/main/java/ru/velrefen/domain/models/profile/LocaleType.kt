/*
 * Describes a locale as its code plus a language code and a currency code, and keeps a replaceable
 * list of locales. The list starts with four defaults, can be swapped through the setter, and
 * getLocaleByCode searches whichever list is current.
 */
package ru.velrefen.domain.models.profile

import ru.velrefen.R

class LocaleType(
    val code: String,
    val language: String,
    val currency: String
) {

    companion object {

        private var localesCache: List<LocaleType>? = null

        // Builds the default list of supported locales on first access
        var locales: List<LocaleType>
            get() {
                // The defaults are built only while the cache is null, so a list assigned through
                // the setter is returned as it is.
                if (localesCache == null)
                    localesCache = listOf(
                        LocaleType(RUSSIAN_CODE, RUSSIAN_CODE, CurrencyType.RUB_CODE),
                        LocaleType(ENGLISH_CODE, ENGLISH_CODE, CurrencyType.DOLLAR_CODE),
                        LocaleType(ITALIAN_CODE, ITALIAN_CODE, CurrencyType.EUR_CODE),
                        LocaleType(VIETNAMESE_CODE, VIETNAMESE_CODE, CurrencyType.VND_CODE))
                return localesCache!!
            }
            set(value) {
                localesCache = value
            }

        val localesMap = mapOf(
            ENGLISH_CODE to R.string.locales_type_en,
            RUSSIAN_CODE to R.string.locales_type_ru,
            ITALIAN_CODE to R.string.locales_type_it,
            VIETNAMESE_CODE to R.string.locales_type_vi
        )

        const val ENGLISH_CODE = "en"
        const val RUSSIAN_CODE = "ru"
        const val ITALIAN_CODE = "it"
        const val VIETNAMESE_CODE = "vi"

        @JvmStatic
        fun getLocaleByCode(localeCode: String?): LocaleType? {
            // Linear search over the current list; a null or unknown code matches nothing and
            // returns null.
            return locales.find { it.code == localeCode }
        }
    }
}
