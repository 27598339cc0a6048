/*
 * Describes a locale as its code plus language and currency codes, and keeps one shared list of
 * known locales in the companion. The list is filled with four defaults on the first read of
 * locales unless setLocales has supplied one, and getLocaleByCode searches the current list.
 */
package ru.velrefen.domain.models_old.profile

import ru.velrefen.R

class LocaleType(val code: String, val language: String, val currency: String) {

    companion object {
        const val RUSSIAN_CODE = "ru"
        const val ENGLISH_CODE = "en"
        const val ITALIAN_CODE = "it"
        const val VIETNAMESE_CODE = "vi"

        val localesMap = mapOf(
            ENGLISH_CODE to R.string.locales_type_en,
            RUSSIAN_CODE to R.string.locales_type_ru,
            ITALIAN_CODE to R.string.locales_type_it,
            VIETNAMESE_CODE to R.string.locales_type_vi
        )

        /**
         * Null means no list yet, so the next read of locales installs the defaults.
         */
        private var localesStorage: List<LocaleType>? = null

        /**
         * Replaces the list; passing null makes the next read of locales restore the defaults.
         */
        fun setLocales(list: List<LocaleType>?) {
            localesStorage = list
        }

        val locales: List<LocaleType>
            get() {
                // Each default uses the same code for locale and language and pairs it with a
                // currency, for example "it" with EUR.
                if (localesStorage == null) {
                    setLocales(
                        listOf(
                            LocaleType(
                                RUSSIAN_CODE,
                                RUSSIAN_CODE,
                                CurrencyType.RUB_CODE
                            ),
                            LocaleType(
                                ENGLISH_CODE,
                                ENGLISH_CODE,
                                CurrencyType.DOLLAR_CODE
                            ),
                            LocaleType(
                                ITALIAN_CODE,
                                ITALIAN_CODE,
                                CurrencyType.EUR_CODE
                            ),
                            LocaleType(
                                VIETNAMESE_CODE,
                                VIETNAMESE_CODE,
                                CurrencyType.VND_CODE
                            )
                        )
                    )
                }
                return localesStorage!!
            }

        @JvmStatic
        fun getLocaleByCode(localeCode: String?): LocaleType? {
            // Returns the first locale whose code equals localeCode, or null when none matches or
            // localeCode is null.
            return locales.find { it.code == localeCode }
        }
    }
}
