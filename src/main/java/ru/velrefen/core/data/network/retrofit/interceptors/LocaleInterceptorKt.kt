package ru.velrefen.core.data.network.retrofit.interceptors

/**
 * These are the header names LocaleInterceptor uses for the locale, the upper-cased language and
 * the currency code.
 */
internal const val LOCALE_HEADER = "Locale"

internal const val LANGUAGE_HEADER = "Accept-Language"

internal const val CURRENCY_HEADER = "Currency"
