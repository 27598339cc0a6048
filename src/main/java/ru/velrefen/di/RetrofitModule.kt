/*
 * Builds the networking graph for Hilt: three singleton OkHttp clients told apart by the @Named
 * qualifiers in the companion, a shared logging interceptor, the two API interfaces taken from
 * RetrofitManager, and a singleton Gson with a lenient Int adapter. The clients differ only in
 * auth handling: router adds legacy auth, regular adds legacy and JWT auth plus a token
 * authenticator, no-auth adds neither; the user-agent, user-id, locale, logging and profiler
 * interceptors and the one-minute timeouts are common to all.
 */
package ru.velrefen.di

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.velrefen.BuildConfig
import ru.velrefen.core.data.network.retrofit.RetrofitManager
import ru.velrefen.core.data.network.retrofit.TokenAuthenticator
import ru.velrefen.core.data.network.retrofit.interceptors.JwtAuthInterceptor
import ru.velrefen.core.data.network.retrofit.interceptors.LegacyAuthInterceptor
import ru.velrefen.core.data.network.retrofit.interceptors.LocaleInterceptor
import ru.velrefen.core.data.network.retrofit.interceptors.UserAgentInterceptor
import ru.velrefen.core.data.network.retrofit.interceptors.UserIdInterceptor
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {
    companion object {
        const val NO_AUTH = "no authorization"
        const val REGULAR = "regular"
        const val ROUTER = "router"
    }

    /**
     * Application interceptors run in the order added, so the logging and profiler interceptors
     * placed last see the request after the auth, user-agent, user-id and locale interceptors have
     * run. callTimeout caps the whole call at one minute on top of the per-phase limits.
     */
    @Provides
    @Named(ROUTER)
    @Singleton
    fun provideRouterOkHttp(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(LegacyAuthInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(UserIdInterceptor())
            .addInterceptor(LocaleInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(OkHttpProfilerInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * OkHttp consults tokenAuthenticator when a response challenges for authentication, such as a
     * 401, and what it returns decides whether the request is retried. The interceptor chain is
     * the router one with JwtAuthInterceptor after LegacyAuthInterceptor.
     */
    @Provides
    @Named(REGULAR)
    @Singleton
    fun provideRegularOkHttp(httpLoggingInterceptor: HttpLoggingInterceptor, tokenAuthenticator: TokenAuthenticator): OkHttpClient {
        return OkHttpClient.Builder()
            .authenticator(tokenAuthenticator)
            .addInterceptor(LegacyAuthInterceptor())
            .addInterceptor(JwtAuthInterceptor())
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(UserIdInterceptor())
            .addInterceptor(LocaleInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(OkHttpProfilerInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Same chain as the router client without LegacyAuthInterceptor, and with no authenticator.
     */
    @Provides
    @Named(NO_AUTH)
    @Singleton
    fun provideNoAuthOkHttp(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(UserIdInterceptor())
            .addInterceptor(LocaleInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(OkHttpProfilerInterceptor())
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .callTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // In debug builds BODY level logs full request and response bodies, including auth headers
        // and tokens. Release builds log nothing.
        return HttpLoggingInterceptor().apply {
            level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Both API bindings are unscoped: each injection reads the property from RetrofitManager
     * afresh.
     */
    @Provides
    fun provideApiMethods(retrofitManager: RetrofitManager): APIMethods {
        return retrofitManager.regularRetrofitApi
    }

    @Provides
    fun provideRouterApi(retrofitManager: RetrofitManager): RouterApi {
        return retrofitManager.routerRetrofitApi
    }

    /**
     * serializeNulls writes null properties as JSON null instead of dropping them. The exclusion
     * strategy skips only fields declared on Object and no whole class.
     * getStringToIntegerTypeAdapter is called directly here, so Gson holds its own adapter
     * instance, not the one Dagger provides.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
                .serializeNulls()
                .setExclusionStrategies(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes): Boolean {
                        return f.declaringClass == Any::class.java
                    }

                    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                        return false
                    }

                })
                .registerTypeAdapter(Int::class.java, getStringToIntegerTypeAdapter())
                .create()
    }

    @Provides
    @Singleton
    fun getStringToIntegerTypeAdapter(): TypeAdapter<Int> = object : TypeAdapter<Int>() {
        // A null Int is written as JSON null, any other value as a JSON number.
        override fun write(out: JsonWriter, value: Int?) {
            value?.let { out.value(it) } ?: run { out.nullValue() }
        }

        // Leading JSON null becomes a null Int. Any other token is read as a string, cut at its
        // decimal point, and all other non-digit characters are removed, a leading minus kept:
        // "12 шт" gives 12, "-5" gives -5, "1.5" gives 1, and "abc" gives null. Too many digits for
        // Int overflow into NumberFormatException, reported as JsonSyntaxException.
        override fun read(`in`: JsonReader): Int? {
            if (`in`.peek() == JsonToken.NULL) {
                `in`.nextNull()
                return null
            }

            // Из строки удаляются все нецифровые символы; пустой остаток даёт null
            return try {
                // nextString also accepts a NUMBER token and returns its text, so 42 and "42" both
                // work; a boolean, array or object token throws IllegalStateException, which this
                // catch does not wrap. An exponent form is stripped like any other text: 1e3 keeps
                // the digits 1 and 3 and gives 13.
                val value = `in`.nextString()
                value.substringBefore('.')
                    .replace("\\D*".toRegex(), "")
                    .let { if (it.isEmpty()) null else if (value.trim().startsWith("-")) -it.toInt() else it.toInt() }
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }
    }
}
