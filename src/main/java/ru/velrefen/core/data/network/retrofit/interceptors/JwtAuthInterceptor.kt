/*
 * Adds the current access token to each outgoing OkHttp request as a header, then passes the
 * request on down the chain.
 */
package ru.velrefen.core.data.network.retrofit.interceptors

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import ru.velrefen.helpers.JwtHelper

class JwtAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // The token read is awaited on the calling thread, so the header is set before proceed
        // runs. A null or blank token leaves the request unchanged.
        runBlocking {
            val accessToken = JwtHelper.getAccessToken()
            if (!accessToken.isNullOrBlank()) {
                builder.header(JWT_AUTH_TOKEN_HEADER, accessToken)
            }
        }

        builder.method(request.method, request.body).build()

        return chain.proceed(builder.build())
    }
}
