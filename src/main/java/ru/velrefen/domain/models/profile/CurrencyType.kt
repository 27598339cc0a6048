/*
 * Wraps a currency code, and the companion maps currency codes to symbol resources and display
 * names, and locale codes to currency codes.
 */
package ru.velrefen.domain.models.profile

import ru.velrefen.App
import ru.velrefen.R

data class CurrencyType(
    val code: String
) {

    companion object {

        const val RUB_CODE = "RUB"
        const val DOLLAR_CODE = "USD"
        const val EUR_CODE = "EUR"
        const val VND_CODE = "VND"

        /**
         * Looked up through App.context on every read rather than stored.
         */
        @JvmStatic
        val rubSymbol: String
            get() = App.context.getString(R.string.locales_currency_ru)

        val currencySymbolsMap = mapOf(
            DOLLAR_CODE to R.string.locales_currency_en,
            RUB_CODE to R.string.locales_currency_ru,
            EUR_CODE to R.string.locales_currency_it,
            VND_CODE to R.string.locales_currency_vi
        )

        /**
         * Unlike the symbol map, these names are resolved once, when the companion is first
         * initialised, so App.context is read at that moment.
         */
        val currencyNamesStringMap = mapOf(
            DOLLAR_CODE to App.context.getString(R.string.locales_currency_en_name),
            RUB_CODE to App.context.getString(R.string.locales_currency_ru_name),
            EUR_CODE to App.context.getString(R.string.locales_currency_it_name),
            VND_CODE to App.context.getString(R.string.locales_currency_vi_name)
        )

        /**
         * Maps a locale code to its currency, for example "it" gives "EUR"; an unlisted locale
         * gives null from get.
         */
        val currenciesCode = mapOf(
            LocaleType.ENGLISH_CODE to DOLLAR_CODE,
            LocaleType.RUSSIAN_CODE to RUB_CODE,
            LocaleType.ITALIAN_CODE to EUR_CODE,
            LocaleType.VIETNAMESE_CODE to VND_CODE
        )
    }
}
