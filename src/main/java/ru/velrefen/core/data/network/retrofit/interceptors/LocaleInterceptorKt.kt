package ru.velrefen.core.data.network.retrofit.interceptors

/**
 * Header names are private to this package.
 */
private const val LOCALE_HEADER = "Locale"

private const val LANGUAGE_HEADER = "Accept-Language"

private const val CURRENCY_HEADER = "Currency"
