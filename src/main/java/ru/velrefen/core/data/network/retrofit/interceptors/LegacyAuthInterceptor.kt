/*
 * Attaches two stored credentials from LocalSettingsHelper, a temporary token and a tenant token,
 * as separate headers on each request before forwarding it.
 */
package ru.velrefen.core.data.network.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

class LegacyAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val tmpAuthToken = LocalSettingsHelper.tmpAuthToken
        val accessToken = LocalSettingsHelper.authToken

        // Each token is sent only when it is non-null and non-blank, so either header can be
        // absent on its own. header replaces any value the request already had under that name.
        tmpAuthToken?.takeIf { it.isNotBlank() }?.let {
            builder.header(TMP_AUTH_TOKEN_HEADER, it)
        }

        accessToken?.takeIf { it.isNotBlank() }?.let {
            builder.header(TENANT_TOKEN_HEADER, it)
        }

        builder.method(request.method, request.body).build()

        return chain.proceed(builder.build())
    }
}
