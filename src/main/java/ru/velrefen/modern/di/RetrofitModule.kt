/*
 * Builds the Dagger network graph: a shared Gson, two OkHttp clients, a Retrofit instance on each,
 * and the two API interfaces created from them. The regular client stamps every request with auth,
 * user agent, user id and locale headers, which are read again on each call, and then points the
 * request at the currently selected endpoint. The router client adds the same headers but keeps
 * the host it was built with. OkHttp runs application interceptors in the order they are added, so
 * the header interceptors must stay ahead of logging for the logs to show them.
 */
package ru.velrefen.modern.di

import android.text.TextUtils
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.velrefen.App
import ru.velrefen.BuildConfig
import ru.velrefen.app.retrofit.RetrofitManager
import ru.velrefen.data.LocalRepository
import ru.velrefen.data.SharedPreferencesHelper
import ru.velrefen.helpers.DeviceHelper
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.network.RouterApi
import ru.velrefen.utils.UserAgentManager

@Module
class RetrofitModule {
    companion object {
        const val REGULAR = "regular"

        const val ROUTER = "router"

        private const val USER_AGENT_HEADER = "User-Agent"

        private const val LOCALE_HEADER = "Locale"

        private const val LANGUAGE_HEADER = "Accept-Language"

        private const val CURRENCY_HEADER = "Currency"

        private const val APP_VERSION_HEADER = "App-Version"

        const val JWT_AUTH_TOKEN_HEADER = "Authorization"
    }

    /**
     * This provider is unscoped, so Dagger builds a new Retrofit each time one is requested,
     * reading the endpoint at that moment. APIMethodsNew is a singleton, however, so it keeps
     * whichever instance it got first, and later endpoint changes reach it only through
     * BaseUrlInterceptor. Retrofit.baseUrl throws if the stored endpoint is not a valid HTTP URL.
     */
    @Provides
    @Named(REGULAR)
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit = Retrofit.Builder()
        .baseUrl(LocalRepository.getInstance().endpoint)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()

    /**
     * The base URL is fixed to the first entry of BuildConfig.ROUTER_ENDPOINT, and it never
     * changes at runtime because the router client has no BaseUrlInterceptor.
     */
    @Provides
    @Singleton
    @Named(ROUTER)
    fun provideRouterRetrofit(
        @Named("routerOkHttpClient") okHttpClient: OkHttpClient, gson: Gson,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.ROUTER_ENDPOINT[0])
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()

    @Provides
    @Singleton
    fun provideOkHttp(
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        // BaseUrlInterceptor comes after the logging interceptor, so logs show the URL before it
        // is rewritten, while the profiler, added last, sees the final URL. callTimeout limits the
        // whole call, including redirects and retries, to one minute.
        return OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(UserIdInterceptor())
            .addInterceptor(LocaleInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(OkHttpProfilerInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    @Named("routerOkHttpClient")
    fun provideRouterOkHttp(
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        // The header interceptors match the regular client, but there is no host rewrite here;
        // putting the timeouts before the profiler does not change the interceptor order.
        return OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(UserIdInterceptor())
            .addInterceptor(LocaleInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(OkHttpProfilerInterceptor())
            .build()
    }


    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // In debug builds BODY logs full request and response bodies, including any tokens inside
        // them; only the headers named below are redacted. Release builds log nothing.
        loggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE
        // Keep auth tokens out of the logs
        loggingInterceptor.redactHeader("X-Authorization")
        loggingInterceptor.redactHeader("X-Auth-Tenant-Token")
        return loggingInterceptor
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // The Int adapter is registered for the primitive int type only, so it covers non-null
        // Kotlin Int fields, which compile to int, and not Int? fields, which use boxed Integer.
        return GsonBuilder()
            .setExclusionStrategies(object : ExclusionStrategy {
                // Any::class.java is java.lang.Object, so only fields declared by Object itself
                // are skipped, and no class is ever excluded.
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    return f.getDeclaringClass() == Any::class.java
                }

                override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                    return false
                }
            })
            .registerTypeAdapter(
                Int::class.javaPrimitiveType,
                RetrofitManager.getStringToIntegerTypeAdapter()
            )
            .create()
    }

    /**
     * Retrofit.create returns a proxy that turns each APIMethodsNew call into an HTTP request on
     * the regular client.
     */
    @Provides
    @Singleton
    fun provideApiMethods(
        @Named(REGULAR)
        retrofit: Retrofit
    ): APIMethodsNew = retrofit.create(APIMethodsNew::class.java)

    @Provides
    @Singleton
    fun provideRouterApi(
        @Named(ROUTER) retrofit: Retrofit,
    ): RouterApi = retrofit.create(RouterApi::class.java)

    /**
     * A new builder is made from the incoming request, and header() replaces any value already
     * present instead of adding a duplicate.
     */
    inner class UserIdInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()
            // -1 marks that no user is stored; in that case userId becomes empty and X-User-Id is
            // left off. A stored id of 42 sends "X-User-Id: 42".
            val userId = if (LocalRepository.getInstance().userId != -1L)
                LocalRepository.getInstance().userId.toString()
            else ""
            if (!TextUtils.isEmpty(userId)) {
                builder.header("X-User-Id", userId)
            }
            builder.method(original.method, original.body).build()

            val request = builder.build()
            return chain.proceed(request)
        }
    }

    inner class UserAgentInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()
            val context = App.context
            // Because this header is set explicitly, OkHttp's built-in bridge, which adds a
            // default User-Agent only when none is present, leaves it alone.
            builder.header(
                USER_AGENT_HEADER,
                UserAgentManager.getUserAgent(App.context, "ru.velrefen")
            )
            builder.header(APP_VERSION_HEADER, DeviceHelper.getAppVersion(context))
            builder.method(original.method, original.body).build()

            val request = builder.build()
            return chain.proceed(request)
        }
    }

    inner class LocaleInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()
            // Each value is looked up on every request, so a change of locale, language or
            // currency affects the next call without rebuilding the client. A null value leaves
            // its header off.
            val locale = LocalRepository.getCurrentLocale()
            val language = LocalRepository.getCurrentLanguage()
            val currencyCode = LocalRepository.getCurrencyCode()
            if (locale != null) {
                builder.header(LOCALE_HEADER, locale)
            }
            if (language != null) {
                // The language is sent upper-cased, so "ru" goes out as "RU".
                builder.header(LANGUAGE_HEADER, language.uppercase())
            }
            if (currencyCode != null) {
                builder.header(CURRENCY_HEADER, currencyCode)
            }
            builder.method(original.method, original.body).build()

            val request = builder.build()
            return chain.proceed(request)
        }
    }

    // Points requests at the currently selected endpoint when the host differs
    inner class BaseUrlInterceptor : Interceptor {
        @Throws(Exception::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            return if (LocalRepository.getInstance().endpoint == "https://" + request.url.host)
                chain.proceed(chain.request().newBuilder().build())
            else {
                val newRequest = request.newBuilder()
                val newUrl: HttpUrl? = request.url.toString().replace(
                    "https://" + request.url.host,
                    LocalRepository.getInstance().endpoint
                ).toHttpUrlOrNull()

                // If the rewritten string does not parse as a URL, the request falls back to its
                // original URL and is not dropped.
                chain.proceed(newRequest.url(newUrl ?: request.url).build())
            }
        }
    }

    /**
     * Tokens are read on every request, so signing in or out affects the next call straight away.
     * Both of these header names are redacted by the logging interceptor.
     */
    inner class AuthInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()

            val tmpToken = LocalRepository.getInstance().tmpAuthToken
            val authToken = LocalRepository.getInstance().authToken
            val jwtAccessToken = SharedPreferencesHelper.getJwtAccessToken()

            // TextUtils.isEmpty treats both null and "" as missing, and each header is checked on
            // its own, so a request may carry both tokens, one of them, or neither.
            if (!TextUtils.isEmpty(tmpToken)) {
                builder.header("X-Authorization", tmpToken)
            }
            if (!TextUtils.isEmpty(authToken)) {
                builder.header("X-Auth-Tenant-Token", authToken)
            }

            builder.method(original.method, original.body).build()

            val request = builder.build()

            return chain.proceed(request)
        }
    }
}
