/*
 * Hosts the app's main screen: a Compose tree with a bottom navigation bar and a navigation host,
 * plus a fragment back stack that lays older View screens over that content. Static helpers build
 * intents that carry a navigation bundle under NAVIGATION_BUNDLE_EXTRA. onPostCreate and
 * onNewIntent pass that bundle, or the intent's other extras when it is absent, to MainViewModel,
 * whose navigationBundle the Compose tree collects. onCreate must create and init the view model
 * before setContent and every other member that uses it, because viewModel is lateinit. The
 * companion keeps state for the whole process: the resources used for locale changes and whether
 * an instance is started.
 */
package ru.velrefen.app.screens.main

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.velrefen.App
import ru.velrefen.app.screens._base.PlaceholderFragment
import ru.velrefen.app.widgets.NavigationSections
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.models.Request
import ru.velrefen.helpers.DeviceHelper
import ru.velrefen.helpers.ProfileHelper
import ru.velrefen.modern.features.banners.presentation.components.advert_dialog.AdvertBottomSheet
import ru.velrefen.modern.features.banners.presentation.components.advert_dialog.AdvertDialog
import ru.velrefen.modern.features.intercom.communication.video.VideoSessionManagerFactory
import ru.velrefen.modern.ui.components.bars.bottomnvaigationbar.BaseBottomNavigationBar
import ru.velrefen.modern.ui.components.bars.bottomnvaigationbar.BottomNavigationItem
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.YesNoDialog
import ru.velrefen.modern.ui.navigation.DashboardRoute
import ru.velrefen.modern.ui.navigation.HouseInfo
import ru.velrefen.modern.ui.navigation.MeterListRoute
import ru.velrefen.modern.ui.navigation.NewsScreen
import ru.velrefen.modern.ui.navigation.PhoneNumberScreen
import ru.velrefen.modern.ui.navigation.PaymentsRoute
import ru.velrefen.modern.ui.navigation.RequestsRoute
import ru.velrefen.modern.ui.navigation.ServicesRoute
import ru.velrefen.modern.ui.screens.main.MainViewModel
import ru.velrefen.modern.ui.screens.services.service_info.ServiceInfoActivityNew
import ru.velrefen.modern.ui.theme.VelrefenTheme
import ru.velrefen.notifications.PushAttributes
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.velrefen.utils.UserAgentManager
import ru.velrefen.utils.isCommonAuth
import ru.velrefen.utils.isMoeAuth

/**
 * Has no default value, so reading it outside a provider throws; the Compose tree built in
 * onCreate supplies it with the collected currency symbol.
 */
val LocalCurrencySymbolProvider: ProvidableCompositionLocal<String> =
    staticCompositionLocalOf { error("LocalCurrencySymbolProvider not initialized") }

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        val TAG: String = MainActivity::class.java.name
        /**
         * Key read by onPostCreate and onNewIntent; every intent helper below stores its bundle
         * under it.
         */
        const val NAVIGATION_BUNDLE_EXTRA = "MainActivity.NAVIGATION_BUNDLE_EXTRA"
        var openedChatRequestId = (-1).toLong()
        /**
         * Assigned from baseContext.resources in each onCreate; while it is null, setLanguage
         * changes only the default Locale.
         */
        var mResources: Resources? = null
        /**
         * Only the companion can write it: onStart sets it true and onStop sets it false.
         */
        var isRunning = false
            private set

        /**
         * Null leaves everything as it is. Otherwise the language also serves as the country code,
         * except "en", which takes "US": "en" gives en_US and "ru" gives ru_RU. The locale becomes
         * the JVM default and, when mResources is set, is written into its configuration.
         */
        fun setLanguage(language: String?) {
            if (language != null) {
                val countryCode = if ("en" == language) "US" else language
                val locale = Locale(language, countryCode)
                Locale.setDefault(locale)
                //Set new Locale in mResources
                val config = mResources?.configuration
                config?.setLocale(locale)
                if (mResources != null) {
                    mResources!!.updateConfiguration(config, mResources?.displayMetrics)
                }
            }
        }

        /**
         * Starts a new task holding only this activity, clearing what the task held before; no
         * navigation bundle is attached.
         */
        fun open(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * CLEAR_TOP with SINGLE_TOP reuses a running instance, removes the activities above it and
         * calls onNewIntent instead of recreating it. With a null bundle the extra is left out, so
         * the receiver falls back to the intent's other extras.
         */
        fun openWithoutAnimation(context: Context, bundle: Bundle?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (bundle != null) {
                intent.putExtra(NAVIGATION_BUNDLE_EXTRA, bundle)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the main screen on the request with the given id, through the navigation bundle
         * that a request's push brings.
         */
        fun getRequestOpenIntent(requestId: Long, context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(NAVIGATION_BUNDLE_EXTRA, Bundle().apply {
                    // The id travels as text, so 42 is stored as "42".
                    putString(PushAttributes.PUSH_TYPE, PushAttributes.Type.TICKET.toString())
                    putString(PushAttributes.ENTITY_ID, requestId.toString())
                })

        /**
         * Opens the main screen on the bottom-bar section, through the navigation bundle's internal
         * navigation to the section's route.
         */
        fun getOpenNavigationScreenIntent(section: NavigationSections, context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(NAVIGATION_BUNDLE_EXTRA, Bundle().apply {
                    putString(PushAttributes.PUSH_TYPE, PushAttributes.Type.INTERNAL_NAVIGATION.toString())
                    // This when is used as a value, so it must cover every section; a new
                    // NavigationSections entry without a branch fails to compile. Note that BILLS
                    // maps to payments, COUNTERS to meters and ADVERTS to news.
                    putString(PushAttributes.ROUTE, when (section) {
                        NavigationSections.DASHBOARD -> DashboardRoute.ROUTE
                        NavigationSections.SERVICES -> ServicesRoute.ROUTE
                        NavigationSections.REQUESTS -> RequestsRoute.ROUTE
                        NavigationSections.BILLS -> PaymentsRoute.ROUTE
                        NavigationSections.COUNTERS -> MeterListRoute.ROUTE
                        NavigationSections.ADVERTS -> NewsScreen.ROUTE
                        NavigationSections.HOUSE_INFO -> HouseInfo.ROUTE
                    })
                })

        /** Opens the main screen on the profile's phone-number screen, as the older phone-change confirmation ends. */
        fun getPhoneNumberScreenIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(NAVIGATION_BUNDLE_EXTRA, Bundle().apply {
                    putString(PushAttributes.PUSH_TYPE, PushAttributes.Type.INTERNAL_NAVIGATION.toString())
                    putString(PushAttributes.ROUTE, PhoneNumberScreen.ROUTE)
                })

        /**
         * The safe cast gives null when the fragment is detached or sits in another activity, and
         * then nothing happens.
         */
        fun refreshBadges(fragment: Fragment) {
            (fragment.activity as? MainActivity)?.run { viewModel.refreshBadges() }
        }

        /**
         * Same null rule as refreshBadges. The refresh runs in the activity's lifecycleScope, so
         * it is cancelled if the activity is destroyed first.
         */
        fun refreshRequestsBadge(fragment: Fragment) {
            (fragment.activity as? MainActivity)?.run { lifecycleScope.launch { viewModel.refreshRequestsBadges() } }
        }
    }

    /**
     * The tab bar that the older tabbed View screens fill and mark.
     */
    val tabLayout: TabLayout by lazy { TabLayout(this) }

    /**
     * Assigned in onCreate. Any member that reads it earlier, including the companion's badge
     * helpers, throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: MainViewModel
    @Inject
    lateinit var videoSessionManagerFactory: VideoSessionManagerFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same MainViewModel across configuration changes, so init
        // runs again on each recreation against the kept instance.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        viewModel.init()
        // Must come before setCurrentLocales, which applies the saved language through mResources.
        mResources = baseContext.resources
        setCurrentLocales()

        // Initialize SDK with all configurations
        VelrefenSdkConfigManager.Builder()
            .setApplicationContext(App.context)
            .setApplicationId("ru.velrefen")
            .setPackageName("ru.velrefen")
            .setAuthToken(LocalSettingsHelper.authToken)
            .setBaseUrl(LocalSettingsHelper.endpoint)
            .setUserAgent(UserAgentManager.getUserAgent(App.context, "ru.velrefen"))
            .setAppVersion(DeviceHelper.getAppVersion(App.context))
            .setCurrentLanguage(LocalSettingsHelper.currentLanguage)
            .setCurrentLocale(LocalSettingsHelper.currentLocale)
            .setCurrency(LocalSettingsHelper.currencyCode)
            .build()

        // Called before setContent. The collection it starts runs only while the activity is at
        // least STARTED.
        observeGlobalEvents()

        setContent {
            // The tree reads viewModel and videoSessionManagerFactory, and both are assigned by
            // this point.
            VelrefenTheme { MainActivityOnCreateClosure1x1(this@MainActivity)() }
        }
    }

    /**
     * Shows the advert dialog and the advert bottom sheet from the view model's two states. Each
     * dismiss callback asks the view model to hide only its own one.
     */
    @Composable
    internal fun BannerDialogs(navController: NavHostController) {
        AdvertDialog(
            viewModel.advertModalDialogState.value,
            MainActivityBannerDialogsClosure(navController, this),
            { viewModel.hideAdvertDialog() }
        )
        AdvertBottomSheet(
            viewModel.advertModalBottomSheetState.value,
            MainActivityBannerDialogsClosure3(navController, this),
            { viewModel.hideAdvertBottomSheet() }
        )
    }

    @Composable
    internal fun VelrefenBottomNavBar(
        navController: NavHostController,
        bottomNavigationItems: List<BottomNavigationItem>
    ) {
        // The same navController goes to the bar and to the closure, so both act on the NavHost
        // shown in the scaffold.
        BaseBottomNavigationBar(
            Modifier,
            bottomNavigationItems,
            navController,
            MainActivityVelrefenBottomNavBarClosure(navController)
        )
    }

    @Composable
    internal fun WriteSettingsDialog(dialogState: MutableState<DialogState>) {
        // The yes handler is built anew on every recomposition. The no and dismiss handlers are
        // remembered per dialogState and are rebuilt only when a different state object is passed
        // in.
        YesNoDialog(
            state = dialogState.value,
            onYesClick = MainActivityWriteSettingsDialogClosure(dialogState, this),
            onNoClick = remember(dialogState) {
                MainActivityWriteSettingsDialogClosure2x1(dialogState)
            },
            onDismiss = remember(dialogState) {
                MainActivityWriteSettingsDialogClosure3x1(dialogState)
            }
        )
    }

    override fun onCreateIncomingCallNotificationChannelFailed() {
        super.onCreateIncomingCallNotificationChannelFailed()
        // When the incoming-call notification channel cannot be created, the view model is asked
        // to show the write-settings permission dialog.
        viewModel.showWriteSettingsPermissionDialog()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate, so viewModel is set here. The explicit navigation
        // bundle takes precedence; otherwise the whole extras bundle is passed on, so an outside
        // intent with its own extras still reaches the view model. With neither, nothing is sent.
        val bundle = intent.getBundleExtra(NAVIGATION_BUNDLE_EXTRA)
        if (bundle != null) {
            viewModel.updateNavigationBundle(bundle)

        } else if (intent.extras != null) {
            viewModel.updateNavigationBundle(intent.extras!!)

        }
    }


    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so isRunning is true only while an instance is visible.
        isRunning = true
    }

    override fun onStop() {
        super.onStop()
        isRunning = false

    }

    /**
     * repeatOnLifecycle starts the closure each time the activity reaches STARTED and cancels it
     * on stop, until the lifecycle scope ends with the activity.
     */
    private fun observeGlobalEvents() {
        lifecycle.coroutineScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
                MainActivityObserveGlobalEventsClosure1x1(this@MainActivity)
            )
        }
    }

    internal fun handleLogout() {
        // Both callbacks run the same ProfileHelper.logout with the current auth-mode flags, so
        // either outcome the view model reports ends in the same local logout.
        viewModel.logout(
            {
                ProfileHelper.logout(
                    this,
                    isMoeAuth(),
                    isCommonAuth()
                )
            },
            {
                ProfileHelper.logout(
                    this,
                    isMoeAuth(),
                    isCommonAuth()
                )
            }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent in this instance return the new intent instead of
        // the launching one.
        setIntent(intent)
        // Uses the same precedence as onPostCreate: the navigation bundle first, then any other
        // extras.
        val bundle = intent.getBundleExtra(NAVIGATION_BUNDLE_EXTRA)
        if (bundle != null) {
            viewModel.updateNavigationBundle(bundle)

        } else if (intent.extras != null) {
            viewModel.updateNavigationBundle(intent.extras!!)

        }
    }

    /**
     * Shows an older View screen over the content, on the back stack; bundle adds to its arguments.
     */
    @JvmOverloads
    fun showScreen(screen: PlaceholderFragment.NavigationFragmentScreen, bundle: Bundle? = null) {
        // If a screen has no fragment, newInstance returns null and the call does nothing.
        // requireArguments throws if the fragment has no arguments.
        val fragment = PlaceholderFragment.newInstance(screen) ?: return
        bundle?.let { fragment.requireArguments().putAll(it) }
        // The fragment is added rather than replaced, so the older screen lies over the Compose
        // content in android.R.id.content. Popping its back stack entry, which is named after the
        // fragment, removes it again.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, fragment.name)
            .addToBackStack(fragment.name)
            .commit()
    }

    fun closeLastFragment() {
        // Pops the top back stack entry asynchronously. With an empty stack, nothing happens.
        supportFragmentManager.popBackStack()
    }

    fun openRequestInfoScreen(requestId: Long) {
        // The request id is nested in an inner bundle; showScreen then merges the outer bundle
        // into the fragment's arguments.
        showScreen(PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_REQUEST_INFO, Bundle().apply {
            putBundle("RequestTabsFragment.NAVIGATION_BUNDLE_ARG", Bundle().apply {
                putLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", requestId)
            })
        })
    }

    fun updateRequestInfo(request: Request) {
        // Delivers the request to each attached fragment that implements the listener; with none,
        // nothing happens. Only fragments held directly by this manager are reached, not child
        // fragments.
        supportFragmentManager.fragments.filterIsInstance<RequestModelOperations.RequestInfoListener>()
            .forEach { it.onRequestInfoLoaded(request) }
    }

    fun selectSection(section: NavigationSections) {
        // Builds the same bundle as getOpenNavigationScreenIntent and hands it straight to the
        // view model, without starting an activity.
        viewModel.updateNavigationBundle(getOpenNavigationScreenIntent(section, this).getBundleExtra(NAVIGATION_BUNDLE_EXTRA))
    }

    fun showBackArrow() {
        // The safe call skips this when the activity has no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setToolbarTitle(title: String?) {
        this.title = title
    }

    /**
     * Opens the info screen of the service that the server knows by this system name.
     */
    fun openSystemServiceInfoScreen(systemServiceName: String?, source: String?) {
        // Either extra may be null and is passed on as is.
        startActivity(
            Intent(this, ServiceInfoActivityNew::class.java)
                .putExtra("systemServiceName", systemServiceName)
                .putExtra("source", source)
        )
    }

    /**
     * Applies the saved language through setLanguage, which needs mResources to be assigned first,
     * as onCreate does.
     */
    private fun setCurrentLocales() {
        val lang = LocalSettingsHelper.currentLanguage
        setLanguage(lang)
    }


}
