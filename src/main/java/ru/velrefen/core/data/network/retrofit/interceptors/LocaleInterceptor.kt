/*
 * Tags each request with the stored locale, language and currency from LocalSettingsHelper. Each
 * header is set only when its setting is non-null.
 */
package ru.velrefen.core.data.network.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import java.util.Locale

class LocaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val locale = LocalSettingsHelper.currentLocale
        val language = LocalSettingsHelper.currentLanguage
        val currency = LocalSettingsHelper.currencyCode

        locale?.let { builder.header(LOCALE_HEADER, it) }
        // The language is upper-cased with Locale.ROOT so the device locale cannot change the
        // result, for example "en" becomes "EN". Blank values are not filtered here, only nulls.
        language?.let { builder.header(LANGUAGE_HEADER, it.uppercase(Locale.ROOT)) }
        currency?.let { builder.header(CURRENCY_HEADER, it) }

        builder.method(request.method, request.body).build()

        return chain.proceed(builder.build())
    }
}
