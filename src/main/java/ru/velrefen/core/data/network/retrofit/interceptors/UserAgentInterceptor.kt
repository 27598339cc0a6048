/*
 * Stamps every request with a User-Agent built by UserAgentManager and the app version from
 * DeviceHelper, both taken from the application context.
 */
package ru.velrefen.core.data.network.retrofit.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import ru.velrefen.App
import ru.velrefen.helpers.DeviceHelper
import ru.velrefen.utils.UserAgentManager

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val context = App.context
        // Both headers are set unconditionally and replace any value the request already carried
        // under those names.
        builder.header(USER_AGENT_HEADER, UserAgentManager.getUserAgent(App.context, "ru.velrefen"))
        builder.header(APP_VERSION_HEADER, DeviceHelper.getAppVersion(context))

        builder.method(request.method, request.body).build()

        return chain.proceed(builder.build())
    }
}
