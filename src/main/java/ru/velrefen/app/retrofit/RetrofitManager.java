/*
 * Builds and caches the app's Retrofit API services. Each getter creates its service on first use
 * through createRetrofit. createRetrofit assembles an OkHttp client whose interceptors add the
 * stored auth tokens, user id, user agent, app version, locale, language and currency to each
 * request, then adds logging, profiling and response caching. The main, new and JWT services use
 * the endpoint held by LocalRepository at build time. The router service starts at the first
 * BuildConfig router endpoint and can be repointed. All services share one Gson setup that reads
 * Integer values from numeric strings.
 */
package ru.velrefen.app.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.velrefen.App;
import ru.velrefen.BuildConfig;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.data.SharedPreferencesHelper;
import ru.velrefen.helpers.DeviceHelper;
import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.data.network.JwtApiMethods;
import ru.velrefen.utils.UserAgentManager;

/**
 * Static singleton class for creating {@link Retrofit} and init all api endpoints listed in
 * {@link APIMethods}.
 */

public class RetrofitManager {

    /**
     * Filled lazily by the matching getter and kept bound to the endpoint current when it was
     * built, until its init method runs again.
     */
    private static APIMethods apiMethods;
    private static APIMethodsNew apiMethodsNew;
    private static JwtApiMethods jwtApiMethods;
    /**
     * Built first for ROUTER_ENDPOINT[0] and replaced as a whole by setNewRouterAPI.
     */
    private static APIMethods routerAPIMethods;

    private static final String USER_AGENT_HEADER = "User-Agent";
    private static final String LOCALE_HEADER = "Locale";
    private static final String APP_VERSION_HEADER = "App-Version";
    private static final String CURRENCY_HEADER = "Currency";
    private static final String LANGUAGE_HEADER = "Accept-Language";
    /**
     * Returns inited {@link APIMethods}.
     *
     * @return inited {@link APIMethods}.
     */
    public static APIMethods getAPIService() {
        if (apiMethods == null) {
            initRetrofit();
        }
        return apiMethods;
    }

    public static APIMethodsNew getAPIServiceNew() {
        if (apiMethodsNew == null) {
            initRetrofitNew();
        }
        return apiMethodsNew;
    }

    public static APIMethods getRouterAPIMethods() {
        if (routerAPIMethods == null)
            initRouterRetrofit();

        return routerAPIMethods;
    }

    public static JwtApiMethods getJwtApiService() {
        if (jwtApiMethods == null) {
            initJwtRetrofit();
        }
        return jwtApiMethods;
    }

    /**
     * Later getRouterAPIMethods calls return this instance rather than the BuildConfig default.
     */
    public static void setNewRouterAPI(String endpoint) {
        routerAPIMethods = createRetrofit(endpoint).create(APIMethods.class);
    }

    /**
     * Creates a fresh, uncached service on every call, with the same interceptor chain as the
     * other services.
     */
    public static APIMethods getUnAuthAPIService(String endpoint) {
        return createRetrofit(endpoint).create(APIMethods.class);
    }

    /**
     * Sets inited retrofit {@link Retrofit} class and creates {@link APIMethods} access point.
     */
    public static void initRetrofit() {
        // The endpoint is read once here, so a changed endpoint only takes effect after this runs
        // again.
        apiMethods = createRetrofit(LocalRepository.getInstance().getEndpoint()).create(APIMethods.class);
    }

    public static void initRetrofitNew() {
        apiMethodsNew = createRetrofit(LocalRepository.getInstance().getEndpoint()).create(APIMethodsNew.class);
    }

    public static void initRouterRetrofit() {
        routerAPIMethods = createRetrofit(BuildConfig.ROUTER_ENDPOINT[0]).create(APIMethods.class);
    }

    public static void initJwtRetrofit() {
        jwtApiMethods = createRetrofit(LocalRepository.getInstance().getEndpoint()).create(JwtApiMethods.class);
    }

    /**
     * Creates retrofit.
     */

    public static Retrofit createRetrofit(String endpoint) {
        // Debug builds log full request and response bodies at BODY level, with only the two
        // headers redacted below hidden; release builds log nothing.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // keep auth tokens out of the logs
        loggingInterceptor.redactHeader("X-Authorization");
        loggingInterceptor.redactHeader("X-Auth-Tenant-Token");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Tokens are read on every request, so a login or logout takes effect without rebuilding
        // the client. Each header is added only when its token is non-empty, and header() replaces
        // any value the call already set.
        Interceptor authInterceptor = chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            String authToken = LocalRepository.getInstance().getTmpAuthToken();
            String userToken = LocalRepository.getInstance().getAuthToken();
            String jwtToken = SharedPreferencesHelper.getJwtAccessToken();

            if (!TextUtils.isEmpty(authToken)) {
                requestBuilder.header("X-Authorization", authToken);
            }

            if (!TextUtils.isEmpty(userToken)) {
                requestBuilder.header("X-Auth-Tenant-Token", userToken);
            }

            // Rebuilding with the original method and body leaves the request unchanged apart from
            // the added headers.
            Request request = requestBuilder.method(original.method(), original.body()).build();

            return chain.proceed(request);
        };

        Interceptor userAgentInterceptor = chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            Context context = App.Companion.getContext();
            requestBuilder.header(USER_AGENT_HEADER, UserAgentManager.INSTANCE.getUserAgent(context, "ru.velrefen"));
            requestBuilder.header(APP_VERSION_HEADER, DeviceHelper.INSTANCE.getAppVersion(context));

            Request request = requestBuilder.method(original.method(), original.body()).build();
            return chain.proceed(request);
        };

        Interceptor userIdInterceptor = chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            final String userId;
            // -1 marks a missing user id, leaving userId empty so the X-User-Id header is left
            // off; an id of 42 is sent as "42".
            if (LocalRepository.getInstance().getUserId() != -1L) {
                userId = String.valueOf(LocalRepository.getInstance().getUserId());
            } else {
                userId = "";
            }

            if (!TextUtils.isEmpty(userId)) {
                requestBuilder.header("X-User-Id", userId);
            }

            Request request = requestBuilder.method(original.method(), original.body()).build();

            return chain.proceed(request);
        };

        Interceptor localeInterceptor = chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();

            // Each of the three headers is sent only when its value is non-null, so an empty
            // string is still sent.
            String locale = LocalRepository.getCurrentLocale();
            String language = LocalRepository.getCurrentLanguage();
            String currencyCode = LocalRepository.getCurrencyCode();

            if (locale != null) {
                requestBuilder.header(LOCALE_HEADER, locale);
            }
            if (language != null) {
                // Uppercasing with Locale.ROOT keeps the result independent of the device locale,
                // e.g. "en" becomes "EN".
                requestBuilder.header(LANGUAGE_HEADER, language.toUpperCase(Locale.ROOT));
            }
            if (currencyCode != null) {
                requestBuilder.header(CURRENCY_HEADER, currencyCode);
            }

            Request request = requestBuilder.method(original.method(), original.body()).build();
            return chain.proceed(request);
        };

        // Registered below as a network interceptor, so it rewrites server responses before the
        // cache stores them. Each response is marked fresh for 300 seconds, whatever the server
        // sent.
        Interceptor cacheControlInterceptor = chain -> {
            Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .header("cache-control", "public, max-age=" + 5 * 60) // 5 minutes
                    .build();
        };

        // When offline, the request is answered from the cache only, accepting entries up to
        // 2592000 seconds (30 days) stale; OkHttp returns a 504 if nothing usable is cached.
        Interceptor offlineCacheInterceptor = chain -> {
            Request request = chain.request();

            if (!isInternetAvailable(App.Companion.getContext())) {
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 30) // 30 days
                        .build();
            }

            return chain.proceed(request);
        };

        // Application interceptors run in the order added, so the logger sees the headers added
        // above but not the offline Cache-Control header added later.
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(userAgentInterceptor);
        builder.addInterceptor(userIdInterceptor);
        builder.addInterceptor(localeInterceptor);
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(1, TimeUnit.MINUTES);
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);

        builder.addInterceptor(new OkHttpProfilerInterceptor());

        builder.addNetworkInterceptor(cacheControlInterceptor);
        builder.addInterceptor(offlineCacheInterceptor);
        // Both cache interceptors rely on this shared cache to store and serve responses.
        builder.cache(RetrofitCacheManager.INSTANCE.getCache());

        Gson gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips only fields declared by Object itself; shouldSkipClass excludes no
                        // classes.
                        return f.getDeclaringClass().equals(Object.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(Integer.class, getStringToIntegerTypeAdapter())
                .create();

        // An endpoint with a path must end in a slash or Retrofit throws IllegalArgumentException;
        // the RxJava 2 adapter lets interface methods return RxJava types.
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
    }

    /**
     * Only the active network is checked; a null NetworkInfo counts as offline.
     */
    private static Boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Registered for boxed Integer only, so primitive int fields still use Gson's default
     * handling.
     */
    public static TypeAdapter<Integer> getStringToIntegerTypeAdapter() {
        return new TypeAdapter<Integer>() {
            @Override
            public void write(JsonWriter jsonWriter, Integer integer) throws IOException {
                jsonWriter.value(integer);
            }

            @Override
            public Integer read(JsonReader jsonReader) throws IOException {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // Consumes the null token so the reader stays in step, and maps it to a null
                    // Integer.
                    jsonReader.nextNull();
                    return null;
                }

                try {
                    // nextString also accepts number tokens and returns their text, so 5 and "5"
                    // both arrive as "5".
                    String stringValue = jsonReader.nextString();
                    if (stringValue != null) {
                        // The sign is noted first because the non-digit pass below also strips the
                        // minus.
                        boolean negative = stringValue.trim().startsWith("-");
                        // Everything from the first dot on is dropped, truncating toward zero:
                        // "-12.9" becomes "-12", then "12", then "-12" again.
                        int dot = stringValue.indexOf('.');
                        if (dot >= 0)
                            stringValue = stringValue.substring(0, dot);
                        // Removes every non-digit, so "1 234 rub" becomes "1234".
                        stringValue = stringValue.replaceAll("\\D*", "");
                        if (negative && !stringValue.isEmpty())
                            stringValue = "-" + stringValue;
                    }
                    // A value with no digits, such as "n/a", yields null rather than an error.
                    if ("".equals(stringValue)) {
                        return null;
                    }
                    // Digits beyond int range, such as "99999999999", throw NumberFormatException,
                    // which is rethrown below as JsonSyntaxException.
                    return Integer.parseInt(stringValue);
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        };
    }
}
