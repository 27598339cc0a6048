/*
 * Wraps a currency code, and its companion holds lookup tables keyed by the four supported
 * currency codes. A language code becomes a currency code through currenciesCode, and that code
 * then keys the other maps.
 */
package ru.velrefen.domain.models_old.profile

import ru.velrefen.R

data class CurrencyType(val code: String) {
    companion object {
        const val RUB_CODE = "RUB"
        const val DOLLAR_CODE = "USD"
        const val EUR_CODE = "EUR"
        const val VND_CODE = "VND"

        private const val RUB_SYMBOL = "₽"
        private const val DOLLAR_SYMBOL = "$"
        private const val EUR_SYMBOL = "€"
        private const val VND_SYMBOL = "₫"

        private const val RUB_CURRENCY_NAME = "Рубли"
        private const val DOLLAR_CURRENCY_NAME = "Dollar"
        private const val EUR_CURRENCY_NAME = "Euro"
        private const val VND_CURRENCY_NAME = "đồng việt nam"

        /**
         * Values are string resource IDs, not symbol text; a code outside the four gives null from
         * get.
         */
        val currencySymbolsMap = mapOf(
            DOLLAR_CODE to R.string.locales_currency_en,
            RUB_CODE to R.string.locales_currency_ru,
            EUR_CODE to R.string.locales_currency_it,
            VND_CODE to R.string.locales_currency_vi
        )

        /**
         * Literal currency signs; for example, "EUR" gives "€".
         */
        val currencyStringsMap = mapOf(
            DOLLAR_CODE to DOLLAR_SYMBOL,
            RUB_CODE to RUB_SYMBOL,
            EUR_CODE to EUR_SYMBOL,
            VND_CODE to VND_SYMBOL
        )

        val currencyNamesStringMap = mapOf(
            DOLLAR_CODE to R.string.locales_currency_en_name,
            RUB_CODE to R.string.locales_currency_ru_name,
            EUR_CODE to R.string.locales_currency_it_name,
            VND_CODE to R.string.locales_currency_vi_name
        )

        /**
         * Keyed by language code; for example, "vi" maps to "VND", which then keys the maps above.
         */
        val currenciesCode = mapOf(
            LanguageType.ENGLISH_CODE to DOLLAR_CODE,
            LanguageType.RUSSIAN_CODE to RUB_CODE,
            LanguageType.ITALIAN_CODE to EUR_CODE,
            LanguageType.VIETNAMESE_CODE to VND_CODE
        )

        /**
         * Exposed as a static getter so Java callers need no Companion reference.
         */
        @JvmStatic
        val rubSymbol: String
            get() = RUB_SYMBOL
    }
}
