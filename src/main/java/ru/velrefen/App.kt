/*
 * Sets up the application process at launch. It loads native libraries, stores the application
 * context in a companion field that the static helpers read, and starts logging, stored settings,
 * analytics, crash reporting, locale and several push clients. Most of this setup runs on plain
 * threads or an IO coroutine, so the steps that follow onCreate have no fixed order among
 * themselves. The companion exposes the stored context, a router context string that depends on
 * the build type, toast and notification helpers, and setLanguage, which derives a country from
 * the language code.
 */
package ru.velrefen

import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.StrictMode
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import com.bugfender.sdk.Bugfender
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.xiaomi.channel.commonutils.android.Region
import com.xiaomi.mipush.sdk.MiPushClient
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.helpers.JsonHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.pushclient.RuStorePushClient
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

open class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // Load required native libraries
        try {
            System.loadLibrary("c++_shared")
            Timber.d("libc++_shared loaded successfully")
        } catch (e: UnsatisfiedLinkError) {
            Timber.e(e, "Failed to load libc++_shared")
        }
        
        try {
            // All three loads share one try block, so a failure on linphone skips bctoolbox and
            // ortp. The loads in the other blocks are still attempted.
            System.loadLibrary("linphone")
            System.loadLibrary("bctoolbox")
            System.loadLibrary("ortp")
            Timber.d("Linphone native libraries loaded successfully")
        } catch (e: UnsatisfiedLinkError) {
            Timber.e(e, "Failed to load Linphone native libraries")
        }

        // Load PDFium library for PDF rendering
        try {
            System.loadLibrary("pdfium")
            Timber.d("PDFium loaded successfully")
        } catch (e: UnsatisfiedLinkError) {
            Timber.e(e, "Failed to load PDFium")
        }
 
        // This must be set before the threads below start, because setLanguage,
        // initMiPushNotificationService and the companion helpers read sContext. getContext throws
        // while it is still null.
        sContext = applicationContext
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Each of these runs on its own thread. Messages logged elsewhere before initLogging
        // plants its tree are not printed by that tree.
        Thread({ initLogging() }).start()
        Thread({ setProjectId() }).start()
        Thread({ setFirstTimeAppStartDate() }).start()

        // The endpoint is read off the main thread. Then the endpoint, Bugfender and locale steps
        // run on the main thread in that order. A null or empty endpoint leaves AnalyticsHelper's
        // endpoint untouched.
        CoroutineScope(Dispatchers.IO).launch {
            val staticEndpoint = LocalSettingsHelper.endpoint

            withContext(Dispatchers.Main) {
                if (!TextUtils.isEmpty(staticEndpoint)) {
                    AnalyticsHelper.setEndpoint(staticEndpoint)
                }

                initBugfender()
                setCurrentLocale()
            }
        }

        Thread({
            // Analytics initialization - only in main process
            if (isMainProcess) {
                AnalyticsHelper.init(this@App)
            }
            // Collection is on only when BUILD_TYPE equals "release"; debug, check and staging
            // builds turn it off. Unlike AnalyticsHelper.init, this call runs in every process.
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(BuildConfig.BUILD_TYPE == BuildType.RELEASE.displayName)
        }).start()

        Thread({ initFcmNotificationService() }).start()
        // Unlike the other push services, RuStore setup runs directly on the main thread inside
        // onCreate.
        initRuStoreNotificationService()
        Thread({ initHmsNotificationService() }).start()
        Thread({ initMiPushNotificationService() }).start()
    }

    fun initBugfender() {
        val key = "YOUR_BUGFENDER_APP_KEY"
        Bugfender.init(this, key, false)
        // Bugfender 0.8.4 has no enableCrashReporting: an uncaught crash is sent as an issue, then passed on.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous default handler is captured first, so the new handler can hand the crash on
        // after sending the issue. If no handler was set before, nothing further happens after the
        // issue is sent.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Bugfender.sendIssue("Crash", e.stackTraceToString())
            crashHandler?.uncaughtException(thread, e)
        }
        Bugfender.enableUIEventLogging(this)
    }

    /**
     * The thread policy logs every detected violation except network access on the thread that
     * calls this. The VM policy logs all detectable VM violations. Neither policy crashes the app.
     */
    private fun enableStrictMode() {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder()
                .permitNetwork()
                .detectAll()
                .penaltyLog()
                .build()
        )
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build()
        )
    }

    fun setCurrentLocale() {
        val language = LocalSettingsHelper.currentLanguage
        setLanguage(language)
    }

    /**
     * Reads project_info.project_id from the bundled google-services.json asset. A null result
     * from the asset read leaves projectId unchanged. Malformed JSON or a missing key resets it to
     * an empty string.
     */
    private fun setProjectId() {
        try {
            val json = JsonHelper.getJsonFromAssets(this, "google-services.json")
            if (json != null) {
                val configObject = JSONObject(json)
                val clientConfig = configObject.getJSONObject("project_info")
                projectId = clientConfig.getString("project_id")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            projectId = ""
        }
    }

    private fun initFcmNotificationService() {
        FirebaseApp.initializeApp(this)
        // Logs the device address stored in local settings under the SIP tag.
        Timber.tag("SIP").d("Current token: " + LocalSettingsHelper.deviceAddress)
    }

    private fun initRuStoreNotificationService() {
        RuStorePushClient.init(this, "YOUR_RUSTORE_PROJECT_ID")

        // Two separate getToken requests are made: one is observed for success, the other for
        // failure.
        RuStorePushClient.getToken()
            .addOnSuccessListener { s: String? -> Timber.tag("PUSH_RU_STORE").d("RU_STORE_TOKEN = %s", s) }

        RuStorePushClient.getToken()
            .addOnFailureListener { throwable: Throwable -> Timber.tag("PUSH_RU_STORE").d("RU_STORE_TOKEN_FAILURE = %s", throwable.message) }
    }

    private fun initHmsNotificationService() {
        val broadcastReceiver: BroadcastReceiver = HmsReceiver()
        val intentFilter = IntentFilter()
        // Only this one action passes the filter. On API 33 and above, the receiver is registered
        // as not exported, so other apps cannot deliver broadcasts to it.
        intentFilter.addAction("ru.velrefen.ON_NEW_TOKEN")

        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    private fun initMiPushNotificationService() {
        //Initialize PushSDK in main process
        if (isMainProcess) {
            // The region is set before registerPush is called. The app id and key come from string
            // resources through sContext, which onCreate sets before this thread starts.
            MiPushClient.setRegion(Region.Russia)
            MiPushClient.registerPush(this, sContext?.getString(R.string.mi_push_app_id), sContext?.getString(R.string.mi_push_app_key))
        }
    }

    /**
     * Returns true only when a running-process entry matches both this process's pid and the
     * package name. Secondary processes, whose names differ from the package name, get false.
     */
    private val isMainProcess: Boolean
        get() {
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val processInfos = am.runningAppProcesses
            val mainProcessName = packageName
            val myPid = android.os.Process.myPid()
            for (info in processInfos) {
                if (info.pid == myPid && mainProcessName == info.processName) {
                    return true
                }
            }
            return false
        }

    private fun checkRuStorePushServiceAvailAble() {
        // As in initRuStoreNotificationService, the availability check is requested twice: once
        // for the success listener and once for the failure listener.
        RuStorePushClient.checkPushAvailability()
            .addOnSuccessListener { featureAvailabilityResult: FeatureAvailabilityResult -> Timber.tag("PUSH_RU_STORE").d(featureAvailabilityResult.toString()) }

        RuStorePushClient.checkPushAvailability()
            .addOnFailureListener { error: Throwable? -> Timber.tag("PUSH_RU_STORE").d(error) }
    }

    fun initLogging() {
        if (isDebugMode()) {
            Timber.plant(Timber.DebugTree())
        }
    }

    /**
     * On first start, the review date is set to one day from now and the first-start flag is
     * cleared, so this branch runs only once. For example, a first start at 10:00 today stores
     * 10:00 tomorrow, in epoch milliseconds.
     */
    private fun setFirstTimeAppStartDate() {
        if (LocalSettingsHelper.isAppFirstTimeStarted) {
            val dialogDate = Calendar.getInstance()
            dialogDate.add(Calendar.DAY_OF_YEAR, 1)
            val time = dialogDate.time
            val timeInMillis = time.time
            LocalSettingsHelper.isAppFirstTimeStarted = false
            LocalSettingsHelper.askToReviewDate = timeInMillis
        }

        // Long.MAX_VALUE marks the additional review date as unset. Once the first review dialog
        // has been shown and the additional one has not, the date becomes the current time. That
        // moves it off MAX_VALUE, so it is set only once.
        if (LocalSettingsHelper.isAppReviewDialogShown
            && !LocalSettingsHelper.isAdditionalAppReviewDialogShown
            && LocalSettingsHelper.askToAdditionalReviewDate == Long.MAX_VALUE
        ) {
            val time = Calendar.getInstance().time.time
            LocalSettingsHelper.askToAdditionalReviewDate = time
        }
    }

    /**
     * Each displayName is compared with BuildConfig.BUILD_TYPE, so it must match a build type name
     * exactly.
     */
    enum class BuildType(val displayName: String) {
        DEBUG("debug"),
        CHECK("check"),
        STAGING("staging"),
        RELEASE("release");
    }

    // Huawei Push: Define a receiver for receiving token.
    class HmsReceiver : BroadcastReceiver() {
        /**
         * Only broadcasts with this exact action have their token extra logged; any other action
         * is ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.huawei.codelabpush.ON_NEW_TOKEN" == intent.action) {
                val token = intent.getStringExtra("token")
                Timber.tag(HUAWEI_PUSH_TAG).d("Token: $token")
            }
        }
    }

    companion object {
        /**
         * Runs once when the companion is first initialized, enabling AppCompat's loading of
         * vector drawables from resources.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Keeps the last toast so showToast can cancel it before showing the next one. This way,
         * toasts from here never queue up behind each other.
         */
        private var sToast: Toast? = null

        @ApplicationContext
        var sContext: Context? = null
            private set

        const val MI_PUSH_TAG = "MI_PUSH"
        const val HUAWEI_PUSH_TAG = "HUAWEI_PUSH"
        var projectId: String = ""

        /**
         * Builds a locale from the language code: "en" becomes en_US, and any other code is paired
         * with its uppercase form, so "ru" gives ru_RU. It sets that as the JVM default locale and
         * on the resources' configuration. A null language does nothing.
         */
        fun setLanguage(language: String?) {
            language?.let { appLanguage ->
                var appCountry = appLanguage
                if (appLanguage == "en") {
                    appCountry = "US"
                } else {
                    appCountry = appLanguage.uppercase(Locale.getDefault())
                }

                val locale = Locale(appLanguage, appCountry)
                Locale.setDefault(locale)

                val config = sContext?.resources?.configuration
                config?.setLocale(locale)
                sContext?.let {
                    config?.let { nonNullConfig ->
                        sContext?.createConfigurationContext(nonNullConfig)
                    }
                }
            }
        }

        /**
         * Starts from router_context and replaces it for debug, check and staging builds; release
         * and unknown types keep the default. It returns an empty string when sContext is null.
         */
        fun getRouterContext(): String {
            var context = sContext?.getString(R.string.router_context)
            if (BuildConfig.BUILD_TYPE == BuildType.DEBUG.displayName) {
                context = sContext?.getString(R.string.debug_router_context)
            } else if (BuildConfig.BUILD_TYPE == BuildType.CHECK.displayName) {
                context = sContext?.getString(R.string.check_router_context)
            } else if (BuildConfig.BUILD_TYPE == BuildType.STAGING.displayName) {
                context = sContext?.getString(R.string.staging_router_context)
            }

            return context ?: ""
        }

        /** Property form of getRouterContext(); its JVM name keeps it apart from that function. */
        val routerContext: String
            @JvmName("routerContext") get() = getRouterContext()

        fun getContext(): Context {
            // Throws NullPointerException if called before onCreate has set sContext.
            return sContext!!
        }

        /** Property form of getContext(); its JVM name keeps it apart from that function. */
        val context: Context
            @JvmName("context") get() = getContext()

        fun showToast(message: String?) {
            sToast?.cancel()

            sToast = Toast.makeText(sContext, message, Toast.LENGTH_LONG)
            sToast?.show()
        }

        /**
         * True for debug, check and staging builds; false for release and any other BUILD_TYPE
         * value.
         */
        fun isDebugMode(): Boolean =
            BuildConfig.BUILD_TYPE == BuildType.DEBUG.displayName ||
                    BuildConfig.BUILD_TYPE == BuildType.CHECK.displayName ||
                    BuildConfig.BUILD_TYPE == BuildType.STAGING.displayName

        fun isNotificationEnabled() : Boolean {
            // Goes through getContext, so it throws if called before onCreate has run.
            val notificationManager = NotificationManagerCompat.from(getContext())
            return notificationManager.areNotificationsEnabled()
        }
    }
}
