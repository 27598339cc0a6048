/*
 * Builds one Retrofit ApiMethodsChat service and keeps it for the process. getAPIService stores
 * the connection values in companion fields and rebuilds the client when needed. Every request
 * then passes through OkHttp interceptors in turn: the auth token, the user agent and app version,
 * the locale, language and currency headers, and a body logger. The interceptors read the stored
 * fields while each request runs, not when the client is built. Responses are parsed by a Gson
 * instance whose int fields also accept numbers written as strings.
 */
package ru.zalsarel.network.retrofit

import android.text.TextUtils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.Role
import ru.zalsarel.network.ApiMethodsChat

/**
 * The constructor is private, so callers reach the service only through the companion's
 * getAPIService.
 */
class RetrofitManager private constructor() {

    companion object {
        private const val AUTH_TOKEN_HEADER = "X-Auth-Token"
        private const val TENANT_TOKEN_HEADER = "X-Auth-Tenant-Token"
        private const val LOCALE_HEADER = "Locale"
        private const val LANGUAGE_HEADER = "Accept-Language"
        private const val USER_AGENT_HEADER = "User-Agent"
        private const val APP_VERSION_HEADER = "App-Version"
        private const val CURRENCY_HEADER = "Currency"

        /**
         * Process-wide state set only by getAPIService. The interceptors read these fields on
         * every request, so they must be set before the first call goes out.
         */
        private var baseUrl: String = ""
        private var authToken: String = ""
        private var userAgent: String = ""
        private var appVersion: String = ""
        private var currentLocale: String = ""
        private var currentLanguage: String = ""
        private var currency: String = ""
        private var apiMethods: ApiMethodsChat? = null

        /**
         * The first call, and a call with another base URL or token (a new sign-in), stores these
         * values and builds the client; other calls return the same instance.
         */
        fun getAPIService(
            baseUrl: String,
            authToken: String,
            userAgent: String,
            appVersion: String,
            currentLocale: String,
            currentLanguage: String,
            currency: String
        ): ApiMethodsChat? {
            // Only the base URL and token decide whether to rebuild. A call that changes only the
            // locale, language, user agent, app version or currency gets the cached instance, and
            // the stored values keep their old contents.
            if (apiMethods == null || this.baseUrl != baseUrl || this.authToken != authToken) {
                this.baseUrl = baseUrl
                this.authToken = authToken
                this.userAgent = userAgent
                this.appVersion = appVersion
                this.currentLocale = currentLocale
                this.currentLanguage = currentLanguage
                this.currency = currency
                initRetrofit()
                return apiMethods
            } else return apiMethods
        }

        /**
         * Replaces any earlier service instance with one built on the fields that were just
         * stored.
         */
        private fun initRetrofit() {
            val retrofit = createRetrofit()
            apiMethods = retrofit.create(ApiMethodsChat::class.java)
        }

        private fun createRetrofit(): Retrofit {
            val builder = OkHttpClient.Builder()

            // Sets the User-Agent and App-Version headers; header() replaces any value the request
            // already has under that name. The method and body are copied from the original
            // request.
            val USER_AGENT_INTERCEPTOR = Interceptor { chain ->
                val originalRequest = chain.request()

                val requestBuilder = originalRequest.newBuilder()
                    .header(USER_AGENT_HEADER, userAgent)
                    .header(APP_VERSION_HEADER, appVersion)
                    .method(originalRequest.method, originalRequest.body)

                val request = requestBuilder.build()
                chain.proceed(request)
            }

            // Despite its name, this adds headers and no URL query parameters. The language is
            // uppercased, so "en" is sent as "EN".
            val QUERY_PARAMETERS = Interceptor { chain ->
                val original = chain.request()
                val requestBuilder = original.newBuilder().apply {
                    header(LOCALE_HEADER, currentLocale)
                    header(LANGUAGE_HEADER, currentLanguage.uppercase())
                    header(CURRENCY_HEADER, currency)
                    method(original.method, original.body)
                }
                val request = requestBuilder.build()
                chain.proceed(request)
            }

            // Application interceptors run in the order they are added. Adding the logger last
            // lets it see every header the earlier interceptors set.
            builder.addInterceptor(AuthInterceptor)
            builder.addInterceptor(USER_AGENT_INTERCEPTOR)
            builder.addInterceptor(QUERY_PARAMETERS)
            builder.addInterceptor(BaseUrlInterceptor)

            // BODY level logs the headers and bodies of both requests and responses, so both token
            // headers are redacted before they are logged.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            logging.redactHeader(AUTH_TOKEN_HEADER)
            logging.redactHeader(TENANT_TOKEN_HEADER)

            builder.addInterceptor(logging)
            // Connect, read and write each time out after one minute.
            builder.connectTimeout(1, TimeUnit.MINUTES)
            builder.readTimeout(1, TimeUnit.MINUTES)
            builder.writeTimeout(1, TimeUnit.MINUTES)

            // No class is excluded; only fields declared on Object are skipped. Int::class.java is
            // the primitive int type, so the lenient adapter is registered for that type.
            val gson: Gson = GsonBuilder()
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
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build()).build()
        }

        // Reads ints from JSON strings, dropping the fraction and every other non-digit character
        private fun getStringToIntegerTypeAdapter(): TypeAdapter<Int?> {
            return object : TypeAdapter<Int?>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: Int?) {
                    out.value(value)
                }

                @Throws(IOException::class)
                override fun read(reader: JsonReader): Int? {
                    // A JSON null is consumed and gives null, so a null token never reaches the
                    // string parsing.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull()
                        return null
                    }
                    try {
                        // A numeric token is also read here as its text; it is cut at its decimal
                        // point and keeps a leading minus, so 3.5 becomes 3 and -7 stays -7.
                        val text = reader.nextString()
                        var value = text?.substringBefore('.')
                        // Strips every non-digit, minus signs included. For example "1,500"
                        // becomes "1500", and "abc" becomes "", which gives null.
                        value = value?.replace("\\D*".toRegex(), "")
                        // The sign comes from the trimmed original text, so " -42" gives -42.
                        // Digits that do not fit in an Int, such as "99999999999", make toInt
                        // throw.
                        return if ("" == value) null else if (text.trim().startsWith("-")) -value!!.toInt() else value?.toInt()
                    } catch (e: NumberFormatException) {
                        // Turns an overflowing number into Gson's own parse error, so it does not
                        // escape as a raw NumberFormatException.
                        throw JsonSyntaxException(e)
                    }
                }
            }
        }

        /**
         * Chooses the header by ChatConfigManager.role: USER sends the token as
         * X-Auth-Tenant-Token and WORKER sends it as X-Auth-Token. Any other role, or an empty
         * token, sends neither header.
         */
        object AuthInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalRequest = chain.request()
                val requestBuilder = originalRequest.newBuilder()

                when (ChatConfigManager.role) {
                    Role.USER -> {
                        if (!TextUtils.isEmpty(authToken)) {
                            requestBuilder.header(TENANT_TOKEN_HEADER, authToken)
                        }
                    }

                    Role.WORKER -> {
                        if (!TextUtils.isEmpty(authToken)) {
                            requestBuilder.header(AUTH_TOKEN_HEADER, authToken)
                        }
                    }

                    else -> { }
                }

                requestBuilder.method(originalRequest.method, originalRequest.body)
                val request = requestBuilder.build()
                return chain.proceed(request)
            }
        }

        /**
         * Rebuilds the request with nothing changed and passes it on, so the base URL stays the
         * one Retrofit was built with.
         */
        object BaseUrlInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val newRequest = request.newBuilder().build()
                return chain.proceed(newRequest)
            }
        }
    }
}
