/*
 * Adds the stored user id as a header on every request when one is known, then forwards the
 * request.
 */
package ru.velrefen.core.data.network.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper

class UserIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // -1 means no user: it maps to an empty string and the header is skipped. Any other value,
        // such as 42, is sent as "42".
        val userId = if (LocalSettingsHelper.userId != -1L) {
            LocalSettingsHelper.userId.toString()
        } else {
            ""
        }

        if (userId.isNotEmpty()) {
            builder.header(USER_ID_HEADER, userId)
        }

        builder.method(request.method, request.body).build()

        return chain.proceed(builder.build())
    }
}
