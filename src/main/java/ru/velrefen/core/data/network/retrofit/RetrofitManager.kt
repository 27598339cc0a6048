/*
 * Builds Retrofit clients over three OkHttp clients and caches the router and regular API
 * instances. Each cached getter runs under the instance lock. It compares the normalized target
 * endpoint with the cached Retrofit's base URL and rebuilds both Retrofit and API when they
 * differ, so a changed endpoint takes effect on the next access. The other factory methods build a
 * fresh Retrofit on every call.
 */
package ru.velrefen.core.data.network.retrofit

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.OkHttpClient

import ru.velrefen.BuildConfig
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.JwtAuthApi
import ru.velrefen.data.network.RouterApi

@Singleton
class RetrofitManager @Inject constructor(
    @Named("router")
    private val routerOkHttpClient: OkHttpClient,
    @Named("regular")
    private val regularOkHttpClient: OkHttpClient,
    @Named("no authorization")
    private val noAuthOkHttpClient: OkHttpClient,
    private val gson: Gson
) {
    @Volatile
    var routerEndpoint: String? = null

    @Volatile
    private var routerRetrofit: Retrofit? = null

    @Volatile
    private var routerApi: RouterApi? = null

    @Volatile
    private var regularRetrofit: Retrofit? = null

    @Volatile
    private var regularApi: APIMethods? = null

    /**
     * Returns this so the call can be chained before reading routerRetrofitApi.
     */
    fun setRouterEndpoint(endpoint: String): RetrofitManager {
        this.routerEndpoint = endpoint
        return this
    }

    /**
     * A missing Retrofit normalizes to "-/", which never matches, forcing the first build; a null
     * routerEndpoint compares as "/".
     */
    val routerRetrofitApi: RouterApi get() = synchronized(this) {
        val normalizedEndpoint = normalizeUrl(routerEndpoint.orEmpty())
        val currentServer = normalizeUrl(routerRetrofit?.baseUrl()?.toString() ?: "-")
        return if (routerApi == null || currentServer != normalizedEndpoint) {
            getRouterRetrofit().create(RouterApi::class.java).also { routerApi = it }
        } else {
            routerApi!!
        }
    }

    /**
     * The target is read from LocalSettingsHelper on every access, so changing that setting swaps
     * the cached API on the next read.
     */
    val regularRetrofitApi: APIMethods get() = synchronized(this) {
        val normalizedEndpoint = normalizeUrl(LocalSettingsHelper.endpoint)
        val currentServer = normalizeUrl(regularRetrofit?.baseUrl()?.toString() ?: "-")
        return if (regularApi == null || currentServer != normalizedEndpoint) {
            getRegularRetrofit(normalizedEndpoint).create(APIMethods::class.java)
                .also { regularApi = it }
        } else {
            regularApi!!
        }
    }

    fun createRetrofitByEndpoint(endpoint: String): Retrofit =
        createRetrofit(endpoint, regularOkHttpClient)

    /**
     * Uses the router client against the regular endpoint, and is not cached.
     */
    fun getJwtAPIMethods(): JwtAuthApi = createRetrofit(
        LocalSettingsHelper.endpoint,
        routerOkHttpClient
    ).create(JwtAuthApi::class.java)

    fun getAPIMethodsWithoutAuthorization(endpoint: String): APIMethods = createRetrofit(
        endpoint,
        noAuthOkHttpClient
    ).create(APIMethods::class.java)

    private fun getRouterRetrofit(): Retrofit {
        routerApi = null
        // With no endpoint set, the first entry of BuildConfig.ROUTER_ENDPOINT becomes the stored
        // endpoint.
        if (routerEndpoint == null) routerEndpoint = BuildConfig.ROUTER_ENDPOINT[0]
        return createRetrofit(normalizeUrl(routerEndpoint!!), routerOkHttpClient).also {
            routerRetrofit = it
        }
    }

    private fun getRegularRetrofit(endpoint: String): Retrofit {
        regularApi = null
        return createRetrofit(endpoint, regularOkHttpClient).also {
            regularRetrofit = it
        }
    }

    private fun createRetrofit(endpoint: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(endpoint)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Trims spaces and leaves a single trailing slash, as Retrofit base URLs need: " api.x/v1/ "
     * and "api.x/v1" both give "api.x/v1/".
     */
    private fun normalizeUrl(url: String): String = url.trim().removeSuffix("/") + "/"

}
