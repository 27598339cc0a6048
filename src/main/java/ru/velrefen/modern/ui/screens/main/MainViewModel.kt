/*
 * Backs the main screen: it loads the signed-in user, registers the push token, sets up the chat
 * library and keeps the bottom-bar badge counts current. It also drives the app's dialogs and
 * advert banners. `init` runs three setup blocks one after another and then sets `initComplete`.
 * `updateNavigationBundle` holds any bundle that arrives before that moment in
 * `pendingNavigationBundle`. After a successful load, `cachedUserInfo` and `cachedUser` hold the
 * user. The push-token path and the badge refresh read that cache or write into the bottom-bar
 * list, and the UI observes these flows and Compose states.
 */
package ru.velrefen.modern.ui.screens.main

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen.app.screens._base.BaseViewModel
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.data.network.retrofit.RetrofitManager
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.data.model.User
import ru.velrefen.data.model.registration.AuthMode
import ru.velrefen.domain.models_old.user.DeviceAddress
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.badges.GetDebtsAndMetersBadgesUseCase
import ru.velrefen.domain.usecase.badges.GetRequestsBadgesUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.domain.usecase.user.SaveUserInfoUseCase
import ru.velrefen.helpers.DeviceHelper
import ru.velrefen.helpers.JwtHelper
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.BannerType
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.domain.usecase.GetAdvertBannersUseCase
import ru.velrefen.modern.features.banners.domain.usecase.SetBannerAsShowedUseCase
import ru.velrefen.modern.features.banners.presentation.components.advert_dialog.AdvertDialogState
import ru.velrefen.modern.ui.components.bars.bottomnvaigationbar.BottomNavigationItem
import ru.velrefen.modern.ui.components.dialogs.DialogState
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.modern.ui.navigation.DashboardRoute
import ru.velrefen.modern.ui.navigation.MeterListRoute
import ru.velrefen.modern.ui.navigation.PaymentsRoute
import ru.velrefen.modern.ui.navigation.RequestsRoute
import ru.velrefen.modern.ui.navigation.ServicesRoute
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import ru.zalsarel.core.ChatConfigManager
import ru.zalsarel.domain.models.Role
import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    loginModel: LoginModelOperations,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val saveUserInfoUseCase: SaveUserInfoUseCase,
    private val getRequestsBadgesUseCase: GetRequestsBadgesUseCase,
    private val getDebtsAndMetersBadgesUseCase: GetDebtsAndMetersBadgesUseCase,
    private val retrofitManager: RetrofitManager,
    private val getAdvertBannersUseCase: GetAdvertBannersUseCase,
    private val setBannerAsShowedUseCase: SetBannerAsShowedUseCase
) : BaseViewModel(loginModel) {

    /**
     * Internal rather than private so the collector closures in this package can publish to it;
     * the public read-only view is `navigationBundle`.
     */
    internal val _navigationBundle = MutableStateFlow<Bundle?>(null)
    /**
     * Holds a bundle that arrived before init finished. A later call overwrites it, so only the
     * most recent early bundle is kept.
     */
    internal var pendingNavigationBundle: Bundle? = null
    val navigationBundle: StateFlow<Bundle?> = _navigationBundle

    /**
     * Compose state read by the screen; `Gone` means no dialog, and `Visible` carries the text to
     * show.
     */
    val dialogState = mutableStateOf<DialogState>(DialogState.Gone)
    val errorDialogState = mutableStateOf<ErrorDialogState>(ErrorDialogState.Gone)
    /**
     * Two separate states: `showAdvertBanner` puts slide-down banners in the bottom sheet and
     * every other type in the modal dialog.
     */
    var advertModalBottomSheetState = mutableStateOf<AdvertDialogState>(AdvertDialogState.Gone)
    var advertModalDialogState = mutableStateOf<AdvertDialogState>(AdvertDialogState.Gone)

    /**
     * Five tabs, in order: dashboard, services, requests, payments and meters, all starting with a
     * badge of zero. The labels are resolved through `App.context` once, when the view model is
     * built. Only the requests, payments and meters badges are changed by the code here.
     */
    private val _bottomNavigationItems = MutableStateFlow(
        listOf(
            BottomNavigationItem(
                name = App.context.getString(R.string.nav_bar_dashboard),
                route = DashboardRoute.ROUTE,
                icon = R.drawable.ic_menu_home,
                badgeCount = 0L
            ),
            BottomNavigationItem(
                name = App.context.getString(R.string.nav_bar_services),
                route = ServicesRoute.ROUTE,
                icon = R.drawable.ic_nav_bar_services,
                badgeCount = 0L
            ),
            BottomNavigationItem(
                name = App.context.getString(R.string.nav_bar_requests),
                route = RequestsRoute.ROUTE,
                icon = R.drawable.ic_requests,
                badgeCount = 0L
            ),
            BottomNavigationItem(
                name = App.context.getString(R.string.nav_bar_bills),
                route = PaymentsRoute.ROUTE,
                icon = R.drawable.ic_payments,
                badgeCount = 0L
            ),
            BottomNavigationItem(
                name = App.context.getString(R.string.nav_bar_meters),
                route = MeterListRoute.ROUTE,
                icon = R.drawable.ic_menu_counter,
                badgeCount = 0L
            )
        )
    )
    val bottomNavigationItems: StateFlow<List<BottomNavigationItem>> = _bottomNavigationItems

    /**
     * In the code here this is only ever posted `true`, when none of the user's second-factor
     * methods is confirmed.
     */
    private var _secondFactorChooser = MutableLiveData<Boolean>()
    val secondFactorChooser: LiveData<Boolean>
        get() = _secondFactorChooser

    /**
     * Filled only by a successful `loadUserInfo`; `checkPushAddressChanged` reads it to decide
     * whether the token must be saved.
     */
    private var cachedUserInfo: UserInfo? = null
    private lateinit var cachedUser: User


    /**
     * Turns `true` only after all three setup blocks in `init` have returned.
     * `updateNavigationBundle` waits on it before delivering a bundle.
     */
    private val _initComplete = MutableStateFlow(false)
    val initComplete: StateFlow<Boolean> = _initComplete

    /**
     * Each `coroutineScope` suspends until that block and its children finish, so the three steps
     * run strictly in sequence. If any of them throws, the launch is cancelled and `initComplete`
     * stays `false`.
     */
    fun init() {
        viewModelScope.launch {
            coroutineScope(MainViewModelInitClosure1x1(this@MainViewModel))

            coroutineScope(MainViewModelInitClosure1x2(this@MainViewModel))

            coroutineScope(MainViewModelInitClosure1x3(this@MainViewModel))

            _initComplete.value = true
        }
    }

    /**
     * On error it only shows the error dialog. `cachedUser` then stays uninitialized, and the
     * push-token save later returns without sending.
     */
    internal suspend fun loadUserInfo() {
        when (val response = getUserInfoUseCase()) {
            is ResponseResult.Success -> {
                val user = response.data
                cachedUserInfo = user

                // Fails with a NullPointerException when a successful response carries no user.
                // Only a successful load assigns cachedUser, and the push-address code reads
                // cachedUser, so that code needs this load to have succeeded first. Otherwise it
                // sends nothing.
                cachedUser = user.user!!
                // Saved to local settings; `initChatLibrary` reads `contactId` from there, so the
                // chat setup sees the id from the last successful load.
                LocalSettingsHelper.userId = user.user.id
                LocalSettingsHelper.contactId = user.user.contactId
            }

            is ResponseResult.Error -> {
                showErrorDialog(response.error)
            }
        }
    }

    /**
     * Before init completes, the bundle is parked and a collector is launched on `initComplete`.
     * Each early call launches another collector. After init, the bundle goes straight to the
     * flow.
     */
    fun updateNavigationBundle(bundle: Bundle?) {
        val initComplete = _initComplete.value

        if (initComplete) {
            _navigationBundle.value = bundle
        } else {
            pendingNavigationBundle = bundle
            viewModelScope.launch {
                this@MainViewModel.initComplete.collect(
                    MainViewModelUpdateNavigationBundleClosure1x1(this@MainViewModel)
                )
            }
        }
    }

    /**
     * Hands the JWT API methods from the Retrofit manager to `JwtHelper`; `logout` later calls
     * `JwtHelper.clear()`.
     */
    internal fun initJwtAuthorization() {
        JwtHelper.init(retrofitManager.getJwtAPIMethods())
    }

    /**
     * The two refreshes are child coroutines of one launch, so they run concurrently. Each writes
     * only the badges of its own routes.
     */
    fun refreshBadges() {
        viewModelScope.launch {
            launch(block = MainViewModelRefreshBadgesClosure1x1(this@MainViewModel))
            launch(block = MainViewModelRefreshBadgesClosure1x2(this@MainViewModel))
        }
    }

    /**
     * Does nothing unless the saved auth mode requires a second factor. A null method list is
     * ignored, and an empty list counts as "none confirmed", so it posts `true`. Errors are
     * swallowed by the empty listener.
     */
    fun secondFactorAuths() {
        if (
            LocalSettingsHelper.authMode == AuthMode.NEW_WITH_SECOND_FACTOR_AUTH_REQUIRED
        ) {
            loginModel.getSecondFactorAuths(getSecondFactorsListener = { authMethods ->
                if (authMethods == null) return@getSecondFactorAuths

                if (!authMethods.any { it?.confirmed == true }) {
                    // `postValue` is safe to call from a non-main thread, unlike `setValue`.
                    _secondFactorChooser.postValue(true)
                }
            }, onErrorListener = {})
        }
    }

    /**
     * Does not always send: `checkPushAddressChanged` first decides whether the server must be
     * updated.
     */
    fun sendDeviceAddress(deviceAddress: String?) {
        checkPushAddressChanged(deviceAddress)
    }

    /**
     * Needs the device address that `updatePushAddress` saved after a successful server call.
     * Without it, `onError` runs and local settings and the JWT state are left as they are. Once
     * the logout call is made, both outcomes clear that state before the callback runs.
     */
    fun logout(onSuccess: () -> Unit, onError: () -> Unit) {
        val deviceAddress = LocalSettingsHelper.deviceAddress

        if (deviceAddress != null) {
            loginModel.logout(
                deviceAddress,
                {
                    LocalSettingsHelper.clear()
                    JwtHelper.clear()
                    onSuccess()
                },
                {
                    LocalSettingsHelper.clear()
                    JwtHelper.clear()
                    onError()
                }
            )
        } else {
            onError()
        }
    }

    /**
     * Passes string resource ids rather than resolved text; the screen turns them into strings.
     */
    fun showWriteSettingsPermissionDialog() {
        dialogState.value = DialogState.Visible(
            mainHeader = UiText.StringResource(R.string.permissions_settings),
            mainText = UiText.StringResource(R.string.permissions_write_settings_help_text),
            yesButtonText = UiText.StringResource(R.string.yes),
            noButtonText = UiText.StringResource(R.string.no)
        )
    }

    /**
     * The token is sent before it is logged, and any exception from fetching or sending is caught
     * and logged as a warning. A failure here therefore never stops `init`.
     */
    internal suspend fun initFCMNotification() {
        try {
            val token = FirebaseMessaging.getInstance().token.await()
            sendDeviceAddress(token)

            Timber.tag(MainActivity.TAG).d("Токен: %s", token)
        } catch (e: Exception) {
            Timber.tag(MainActivity.TAG).w(e, "Fetching FCM registration token failed")
        }
    }

    /**
     * Builds the chat configuration from locale, language, currency, endpoint and contact id in
     * local settings, plus the SDK colour palette. The user agent fills the `user_agent` format
     * string with OS version, device name, package label and app version. The token provider is a
     * fresh instance on each call.
     */
    internal fun initChatLibrary() {
        val locale = LocalSettingsHelper.currentLocale
        val language = LocalSettingsHelper.currentLanguage
        val currency = LocalSettingsHelper.currencyCode
        val userAgent = App.context.getString(
            R.string.user_agent,
            DeviceHelper.osVersion,
            DeviceHelper.deviceName,
            "ru.velrefen",
            DeviceHelper.getAppVersion(App.context)
        )

        val tokenProvider = MainViewModelInitChatLibraryTokenProviderClosure()
        LocalSettingsHelper.contactId

        ChatConfigManager
            .ChatConfigBuilder()
            .setRole(Role.USER)
            .setApplicationId(App.context.packageName)
            .setBaseUrl(LocalSettingsHelper.endpoint)
            .setTokenProvider(tokenProvider)
            .setUserAgent(userAgent)
            .setContactId(LocalSettingsHelper.contactId)
            .setAppVersion(DeviceHelper.getAppVersion(App.context))
            .setCurrentLocale(locale)
            .setCurrentLanguage(language)
            .setCurrency(currency)
            .setColors(
                accentDisabled = VelrefenSdkConfigManager.ColorPalette.accentDisabled,
                accentMain = VelrefenSdkConfigManager.ColorPalette.accentMain,
                accentMainHeader = VelrefenSdkConfigManager.ColorPalette.accentMainHeader,
                accentMainNavigation = VelrefenSdkConfigManager.ColorPalette.accentMainNavigation,
                accentPressed = VelrefenSdkConfigManager.ColorPalette.accentPressed,
                accentSwitcherDisabled = VelrefenSdkConfigManager.ColorPalette.accentSwitcherDisabled,
                background = VelrefenSdkConfigManager.ColorPalette.background,
                basicBgAccent = VelrefenSdkConfigManager.ColorPalette.basicBgAccent,
                basicBgColorSubstrate = VelrefenSdkConfigManager.ColorPalette.basicBgColorSubstrate,
                basicBgDisabled = VelrefenSdkConfigManager.ColorPalette.basicOnBgDisabled,
                basicBgForeground = VelrefenSdkConfigManager.ColorPalette.basicBgForeground,
                basicBgPrimary = VelrefenSdkConfigManager.ColorPalette.basicBgPrimary,
                basicBgSubstrate = VelrefenSdkConfigManager.ColorPalette.basicBgSubstrate,
                basicOnBgAlert = VelrefenSdkConfigManager.ColorPalette.basicOnBgAlert,
                basicOnBgInput = VelrefenSdkConfigManager.ColorPalette.basicOnBgInput,
                basicOnBgLargeIcons = VelrefenSdkConfigManager.ColorPalette.basicOnBgLargeIcons,
                basicOnBgLink = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink,
                basicOnBgOnAlert = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAlert,
                basicOnBgPrimary = VelrefenSdkConfigManager.ColorPalette.basicOnBgPrimary,
                basicOnBgOnAccent = VelrefenSdkConfigManager.ColorPalette.basicOnBgOnAccent,
                basicOnBgSecondary = VelrefenSdkConfigManager.ColorPalette.basicOnBgSecondary,
                basicOnBgStroke = VelrefenSdkConfigManager.ColorPalette.basicOnBgStroke,
                buttonPrimaryBgActive = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgActive,
                buttonPrimaryOnBgActive = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryOnBgActive,
                buttonPrimaryBgDisabled = VelrefenSdkConfigManager.ColorPalette.buttonPrimaryBgDisabled,
                buttonTertiaryOnBgActive = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgActive,
                buttonTertiaryOnBgDisabled = VelrefenSdkConfigManager.ColorPalette.buttonTertiaryOnBgDisabled,
                buttonSecondaryBorderActive = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderActive,
                buttonSecondaryBorderDisabled = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryBorderDisabled,
                buttonSecondaryOnBgActive = VelrefenSdkConfigManager.ColorPalette.buttonSecondaryOnBgActive,
                chatInputBgPrimary = VelrefenSdkConfigManager.ColorPalette.chatInputBgPrimary,
                chatInputBgSecondary = VelrefenSdkConfigManager.ColorPalette.chatInputBgSecondary,
                chatMineBgPrimary = VelrefenSdkConfigManager.ColorPalette.chatMineBgPrimary,
                chatMineOnBgPrimary = VelrefenSdkConfigManager.ColorPalette.chatMineOnBgPrimary,
                chipsActive = VelrefenSdkConfigManager.ColorPalette.chipsActive,
                chipsElementPressed = VelrefenSdkConfigManager.ColorPalette.chipsElementPressed,
                chipsUnactive = VelrefenSdkConfigManager.ColorPalette.chipsUnactive,
                headerBgAndroid = VelrefenSdkConfigManager.ColorPalette.headerBgAndroid,
                headerOnBgActive = VelrefenSdkConfigManager.ColorPalette.headerOnBgActive,
                navigationBgPrimary = VelrefenSdkConfigManager.ColorPalette.navigationBgPrimary,
                navigationOnBgActive = VelrefenSdkConfigManager.ColorPalette.navigationOnBgActive,
                navigationOnBgPressed = VelrefenSdkConfigManager.ColorPalette.navigationOnBgPressed,
                onBkgLink = VelrefenSdkConfigManager.ColorPalette.onBkgLink,
                shadowDividerHorizontal = VelrefenSdkConfigManager.ColorPalette.shadowDividerHorizontal,
                statusPrimaryAlert = VelrefenSdkConfigManager.ColorPalette.statusPrimaryAlert,
                statusPrimaryNew = VelrefenSdkConfigManager.ColorPalette.statusPrimaryNew,
                statusPrimaryProcessing = VelrefenSdkConfigManager.ColorPalette.statusPrimaryProcessing,
                statusPrimarySuccess = VelrefenSdkConfigManager.ColorPalette.statusPrimarySuccess,
                statusTintAlert = VelrefenSdkConfigManager.ColorPalette.statusTintAlert,
                statusTintNew = VelrefenSdkConfigManager.ColorPalette.statusTintNew,
                shadingOverlay = VelrefenSdkConfigManager.ColorPalette.shadingOverlay
            ).build()
    }

    /**
     * Sums the counts of all entries into one requests badge, with null entries or null counts
     * taken as 0. For example, counts 2, null and 3 give a badge of 5. A non-success result leaves
     * the badge as it was.
     */
    internal suspend fun refreshRequestsBadges() {
        when (val response = getRequestsBadgesUseCase()) {
            is ResponseResult.Success -> {
                val notificationList = response.data
                // объединяем все результаты
                var counterAll = 0L
                notificationList.orEmpty().forEach { notification ->
                    counterAll += notification?.count?.toLong() ?: 0L
                }
                updateBadgeCount(RequestsRoute.ROUTE, counterAll)
            }

            else -> {}
        }
    }

    /**
     * The meters badge takes `metersCount` directly. The payments badge adds the utilities,
     * service and repair bill counts, each null taken as 0, so 1, null and 2 give 3. If the whole
     * data object is null, both badges become 0. A non-success result changes nothing.
     */
    internal suspend fun refreshDebtsAndMetesBadges() {
        when (val response = getDebtsAndMetersBadgesUseCase()) {
            is ResponseResult.Success -> {
                val debtsAndMetersCounter = response.data

                val metersCount = debtsAndMetersCounter?.metersCount ?: 0L
                val billsCount =
                    (debtsAndMetersCounter?.utilitiesBillsCount ?: 0L) + (debtsAndMetersCounter?.serviceBillsCount
                        ?: 0L) + (debtsAndMetersCounter?.repairBillsCount ?: 0L)

                updateBadgeCount(MeterListRoute.ROUTE, metersCount)
                updateBadgeCount(PaymentsRoute.ROUTE, billsCount)
            }

            else -> {}
        }
    }

    /**
     * Builds a new list with the matching tab copied and the others kept as they are. If no tab
     * has that route, the list is equal to the old one, and the StateFlow does not emit.
     */
    private fun updateBadgeCount(badgeRoute: String, badgeCount: Long) {
        _bottomNavigationItems.value = _bottomNavigationItems.value.map { item ->
            if (item.route == badgeRoute) {
                item.copy(badgeCount = badgeCount)
            } else {
                item
            }
        }
    }

    /**
     * Shows the error's title and message in the error dialog; only `loadUserInfo` calls this
     * here.
     */
    private fun showErrorDialog(error: ErrorModelNew) {
        errorDialogState.value = ErrorDialogState.Visible(
            title = error.title,
            message = error.message
        )
    }

    /**
     * Saves the token when the user has no token-address list, or when this address is not in it.
     * The `||` short-circuits, so the list lookup, with its `!!`, runs only when the list is
     * non-null. After a successful load, `cachedUser` is the same object as `cachedUserInfo.user`.
     */
    private fun checkPushAddressChanged(deviceAddress: String?) {
        if (cachedUserInfo?.user?.userTokenAddress == null || !checkDeviceAddressInAddressList(
                deviceAddress
            )
        ) {
            updatePushAddress(deviceAddress)
        }
    }

    /**
     * Linear scan that stops at the first match. A null `deviceAddress` matches an entry whose
     * address is also null.
     */
    private fun checkDeviceAddressInAddressList(deviceAddress: String?): Boolean {
        var flagIsContain = false
        val deviceAddresses: List<DeviceAddress> = cachedUser.userTokenAddress!!

        for (i in deviceAddresses.indices) {
            if (deviceAddresses[i].deviceAddress == deviceAddress) {
                flagIsContain = true
                break
            }
        }

        return flagIsContain
    }

    /**
     * Returns silently unless a user load has succeeded. The address is saved with platform
     * "ANDROID" and `App.projectId`.
     */
    private fun updatePushAddress(deviceAddress: String?) {
        if (!::cachedUser.isInitialized) return
        val deviceAddressModel = DeviceAddress(deviceAddress, "ANDROID", App.projectId)

        viewModelScope.launch {
            when (val response = saveUserInfoUseCase(cachedUser.id, deviceAddressModel)) {
                is ResponseResult.Success -> {
                    // The address is stored locally only after the server accepts it, so `logout`
                    // sees a stored address only for a token the server has saved.
                    LocalSettingsHelper.deviceAddress = deviceAddress
                    cachedUser.deviceAddress = deviceAddressModel
                }

                is ResponseResult.Error -> handleError(response.error, true, null)
            }
        }
    }

    /**
     * Shows at most one banner: the first, in list order, that is of popup or slide-down type and
     * lists this section. Other types, an empty list or a failed result show nothing.
     */
    fun checkAdvertBannerToShow(bannerSection: BannerSection) {
        viewModelScope.launch {
            val result = getAdvertBannersUseCase(bannerSection)

            if (result is ResponseResult.Success) {
                result.data.filter {
                    // The chain is `true` only when the type is one of the two and the section
                    // matches; otherwise it yields `null` or `false`, and the banner is filtered
                    // out.
                    it.type
                        .takeIf { type -> type == BannerType.POPUP || type == BannerType.SLIDE_DOWN }
                        ?.let { _ -> it.sections.contains(bannerSection) } == true
                }.firstOrNull()?.let { banner -> showAdvertBanner(banner, bannerSection) }
            }
        }
    }

    /**
     * Marking the banner as shown runs in its own coroutine, so the dialog state is set at once
     * without waiting for that call or its result. Called directly, it records the banner against
     * the main section.
     */
    fun showAdvertBanner(banner: ClientBanner, bannerSection: BannerSection = BannerSection.MAIN) {
        viewModelScope.launch {
            setBannerAsShowedUseCase(banner, bannerSection)
        }
        when (banner.type) {
            // Popup and any type other than slide-down both use the modal dialog state.
            BannerType.POPUP -> {
                advertModalDialogState.value =
                    AdvertDialogState.Visible(
                        clientBanner = banner
                    )
            }

            // Only slide-down banners go to the bottom-sheet state.
            BannerType.SLIDE_DOWN -> {
                advertModalBottomSheetState.value =
                    AdvertDialogState.Visible(
                        clientBanner = banner
                    )
            }

            else -> {
                advertModalDialogState.value =
                    AdvertDialogState.Visible(
                        clientBanner = banner
                    )
            }
        }
    }

    /**
     * Clears only the bottom-sheet state; the modal dialog has its own `hideAdvertDialog`.
     */
    fun hideAdvertBottomSheet() {
        advertModalBottomSheetState.value = AdvertDialogState.Gone
    }

    fun hideAdvertDialog() {
        advertModalDialogState.value = AdvertDialogState.Gone
    }
}
