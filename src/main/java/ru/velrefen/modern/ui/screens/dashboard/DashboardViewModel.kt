/*
 * Runs the dashboard screen through an Orbit container. UI events enter through onEvent and become
 * intents that either reduce DashboardState or post a DashboardSideEffect. Loading runs in two
 * phases under a single loadingJob. User info and properties load first. Then the configuration
 * item (which loads debts in turn), banners, toggles, popular services and the advert pager load
 * together, and a finishing intent follows once all of them join. The loaders keep their results
 * in cached fields that the payment handlers and the delegated state builders read later. Four
 * emptiness flags feed a StateFlow, collected from init, that decides whether the empty dashboard
 * is shown.
 */
package ru.velrefen.modern.ui.screens.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.absoluteValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.data.model.Advert
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.ToggleType
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase
import ru.velrefen.domain.usecase.news.GetNewsUseCase
import ru.velrefen.domain.usecase.payments.GetDebtsUseCase
import ru.velrefen.domain.usecase.services.GetPopularServicesUseCase
import ru.velrefen.domain.usecase.toggles.GetTogglesUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.BuildConfigHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.banners.domain.model.BannerType
import ru.velrefen.modern.features.banners.domain.model.ClientBanner
import ru.velrefen.modern.features.banners.domain.usecase.GetAdvertBannersUseCase
import ru.velrefen.modern.features.splitpayments.domain.model.SplitPaymentInfo
import ru.velrefen.modern.features.splitpayments.domain.usecase.AreAllDebtsRepairUseCase
import ru.velrefen.modern.ui.screens.base.interfaces.ModalBottomSheetVMOperations
import ru.velrefen.modern.ui.screens.dashboard.components.IntercomServicesState
import timber.log.Timber

/**
 * Most loaders call a use case and branch on its ResponseResult: Success updates caches or state,
 * and Error usually opens the error dialog. The exception is getNewsUseCase, whose result is a
 * paging Flow that replaces the advert pager.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getConfigurationItemsFullInfoUseCase: GetConfigurationItemsFullInfoUseCase,
    private val getDebtsUseCase: GetDebtsUseCase,
    internal val areAllDebtsRepairUseCase: AreAllDebtsRepairUseCase,
    private val getAdvertBannersUseCase: GetAdvertBannersUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase,
    private val getNewsUseCase: GetNewsUseCase,
    private val getPopularServicesUseCase: GetPopularServicesUseCase,
    private val getTogglesUseCase: GetTogglesUseCase
) : BaseComposeViewModel<DashboardScreenEvent>(), ContainerHost<DashboardState, DashboardSideEffect>,
    ModalBottomSheetVMOperations {

    /**
     * Passing savedStateHandle lets Orbit save DashboardState and restore it when the process is
     * recreated. Otherwise the container starts from the default DashboardState().
     */
    override val container: Container<DashboardState, DashboardSideEffect> =
        container(initialState = DashboardState(), savedStateHandle = savedStateHandle)

    /**
     * Set by loadUserInfo in phase one. Phase two reads it in loadToggles (isVerified) and
     * loadDebts (debtorInfo), which is why user info has to finish first. A failed reload leaves
     * the previous value in place, because refresh never clears it.
     */
    internal var cachedUserInfo: UserInfo? = null

    /**
     * The basic configuration item from the last successful loadConfigurationItem. It may be null
     * when the response carries no basic item.
     */
    internal var cachedConfigurationItem: ConfigurationItem? = null

    /**
     * After a successful loadDebts this is never null, because a null debt list from the use case
     * is stored as an empty list.
     */
    internal var cachedDebtsList: List<AccountPaymentStatus>? = null

    /**
     * The first debt of type SPLIT_TOTAL, or null. When it is null, a SPLIT_TOTAL payment click
     * returns without posting anything.
     */
    private var cachedTotalSplitPayment: AccountPaymentStatus? = null

    /**
     * OpenServiceScreen looks services up here by id. When the list is null or has no matching id,
     * the event is dropped.
     */
    internal var cachedPopularServicesList: List<Service>? = null

    /**
     * Starts as a flow that delegates to advertPagerFlow, and initAdverts later swaps in the news
     * pager. advertPager is a getter over this var, so a collector that already holds the old flow
     * keeps it. The UI has to read advertPager again after loading to see the new one.
     */
    private var _advertPager: Flow<PagingData<Advert>> = flow { advertPagerFlow(this) }

    val advertPager: Flow<PagingData<Advert>> get() = _advertPager

    /**
     * A StateFlow only emits when the value changes, so setting the same Boolean again does not
     * reach the collector.
     */
    private val _isEmptyDashboardScreenShouldBeShown = MutableStateFlow(false)

    private val isEmptyDashboardScreenShouldBeShown: StateFlow<Boolean> = _isEmptyDashboardScreenShouldBeShown

    /**
     * Cleared right after the first debtor warning is posted. Nothing sets it back, not even
     * refresh, so the warning appears at most once per instance of this view model.
     */
    private var isDebtorWarningCanShown = true

    /**
     * The parent job of the current loading pass. initialLoading cancels it before starting a new
     * one.
     */
    private var loadingJob: Job? = null

    /**
     * Stays true until a configuration item with a non-null id is loaded. Until then init(false)
     * reloads every time it is called, including after failed passes.
     */
    private var isFirstLoading = true

    /**
     * These four flags feed setEmptyFragment, and the empty screen needs all four to be true. The
     * first three change only through setEmptyFragment, the intercom flag only in loadToggles, and
     * refresh sets all four to false.
     */
    private var isPaymentsListEmpty = false

    private var isAdvertsListEmpty = false

    private var isPopularServicesListEmpty = false

    private var isIntercomServicesEmpty = false

    init {
        // The collection lasts as long as viewModelScope. Because a StateFlow hands its current
        // value to new collectors, the collector receives false straight away.
        viewModelScope.launch {
            isEmptyDashboardScreenShouldBeShown.collect(screenVisibilityCollector())
        }
    }

    /**
     * Example: init(false) after the first configuration item has loaded does nothing. init(true)
     * always starts a new pass and cancels any pass still running.
     */
    fun init(needRefresh: Boolean) {
        if (!needRefresh && !isFirstLoading) {
            return
        }
        initialLoading()
    }

    /**
     * Every branch either calls a private helper or wraps a navigation helper in intent, so all
     * state changes go through the container's intent handling. Both the dismiss event and the
     * hide event just hide the bottom sheet.
     */
    override fun onEvent(event: DashboardScreenEvent) {
        when (event) {
            is DashboardScreenEvent.OnRefresh -> {
                refresh()
            }
            is DashboardScreenEvent.OnPayClick -> {
                onPayClick(event.accountPaymentStatus)
            }
            is DashboardScreenEvent.OnAdvertisingBannerClick -> {
                onAdvertisingBannerClick(event.url)
            }
            is DashboardScreenEvent.OnAdvertisingLabelClick -> {
                onAdvertisingLabelClick(event.erid, event.advertiser)
            }
            is DashboardScreenEvent.OnWarningMessageCloseClicked -> {
                onWarningMessageCloseClicked()
            }
            is DashboardScreenEvent.OnAdvertiserInfoModalBottomSheetDismiss -> {
                hideModalBottomSheet()
            }
            is DashboardScreenEvent.OnHideAdvertBottomSheet -> {
                hideModalBottomSheet()
            }
            is DashboardScreenEvent.SetEmptyFragment -> {
                // The default isEmpty = true is used here, so this event can only mark a section
                // as empty. Clearing the mark takes refresh or a direct call that passes false.
                setEmptyFragment(event.emptyDashboardScreenFragment)
            }
            is DashboardScreenEvent.OpenAllPaymentsScreen -> {
                intent {
                    openAllPayments()
                }
            }
            is DashboardScreenEvent.OpenAllAdvertsScreen -> {
                intent {
                    openAllAdverts()
                }
            }
            is DashboardScreenEvent.OpenAllServicesScreen -> {
                intent {
                    openAllServices()
                }
            }
            is DashboardScreenEvent.OpenAdvertDetailsScreen -> {
                intent {
                    openAdvertDetails(event)
                }
            }
            is DashboardScreenEvent.OpenServiceScreen -> {
                intent {
                    // The intent returns silently when the list is null or holds no service with
                    // this id.
                    val service = cachedPopularServicesList?.firstOrNull { it.id == event.serviceId } ?: return@intent
                    postSideEffect(
                        DashboardSideEffect.OpenServiceScreenSideEffect(
                            service = service,
                            configurationItemId = event.configurationItemId
                        )
                    )
                }
            }
            is DashboardScreenEvent.HideErrorDialog -> {
                hideErrorDialog()
            }
            is DashboardScreenEvent.OnToCamerasClicked -> {
                intent {
                    openCameras()
                }
            }
            is DashboardScreenEvent.OnToIntercomsClicked -> {
                intent {
                    openIntercoms()
                }
            }
            is DashboardScreenEvent.OnHouseInfoClick -> {
                intent {
                    openHouseInfo()
                }
            }
            is DashboardScreenEvent.OnProfileIconClick -> {
                intent {
                    openProfile()
                }
            }
        }
    }

    /**
     * The flags are reset before reloading, but the StateFlow keeps its last value until the next
     * setEmptyFragment call recomputes it.
     */
    private fun refresh() {
        isPaymentsListEmpty = false
        isAdvertsListEmpty = false
        isPopularServicesListEmpty = false
        isIntercomServicesEmpty = false
        // The reset is queued as an intent, while initialLoading launches its job straight away in
        // the same call.
        intent {
            resetScreenState()
        }
        initialLoading()
    }

    /**
     * Every refresh goes through here. The call cancels the previous load job, parent included,
     * and it runs before a new loadingJob is assigned. Two passes in a row therefore
     * do not run their loaders side by side.
     */
    private fun initialLoading() {
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            // Phase one: user info and properties load in parallel, and both must finish, whether
            // they succeed or fail, before phase two reads cachedUserInfo.
            val loadingFirstJobOne = launch { loadUserInfo() }

            val loadingFirstJobTwo = launch { loadProperties() }

            listOf(loadingFirstJobOne, loadingFirstJobTwo).joinAll()

            // Phase two runs five children in parallel. loadConfigurationItem runs loadDebts
            // inside itself one step after the other, so debts only start loading once the
            // configuration item is back.
            val loadingSecondPart = launch { loadConfigurationItem() }

            val loadingSecondJobTwo = launch { initAdvertisingClientBanners() }

            val loadingSecondJobThree = launch { loadToggles() }

            val loadingSecondJobFour = launch { loadPopularServices() }

            // initAdverts does not suspend; it only swaps the pager, so this child finishes at
            // once.
            val lastLoadingJob = launch { initAdverts() }

            listOf(
                loadingSecondPart, loadingSecondJobTwo, loadingSecondJobThree, loadingSecondJobFour, lastLoadingJob
            )
                .joinAll()

            Timber.tag("Load").d("isLoading = false")
            // Posted only after every second-phase child has joined. Cancelling loadingJob
            // skips it for that pass.
            intent { initialLoadingFinished() }
        }
    }

    /**
     * The name flow holds a ResponseResult. On success, state changes only when the toggle list is
     * non-empty and the cached user is verified. Otherwise no intent is posted and
     * isIntercomServicesEmpty keeps its current value.
     */
    internal suspend fun loadToggles() {
        val flow = getTogglesUseCase()
        if (flow is ResponseResult.Success) {
            val toggles = flow.data
            if (toggles.isNotEmpty() && cachedUserInfo?.user?.isVerified == true) {
                val intercomToggle = toggles.firstOrNull { it.name == ToggleType.INTERCOM.toggleName }
                val camerasOffToggle = toggles.firstOrNull { it.name == ToggleType.INTERCOM_OFF_CAMERAS.toggleName }
                val callsOffToggle = toggles.firstOrNull { it.name == ToggleType.INTERCOM_OFF_CALLS.toggleName }
                // A missing intercom toggle gives false, a missing cameras-off toggle gives
                // cameras false (default true, then negated), and a missing calls-off toggle gives
                // calls true. Example: INTERCOM enabled and INTERCOM_OFF_CAMERAS disabled, with no
                // calls toggle, gives (true, true, true).
                val intercomServicesState = IntercomServicesState(
                    intercomToggle?.enabled ?: false,
                    !(camerasOffToggle?.enabled ?: true),
                    !(callsOffToggle?.enabled ?: false)
                )
                // This feeds the fourth emptiness flag, but the StateFlow is only recomputed on
                // the next setEmptyFragment call.
                isIntercomServicesEmpty = !intercomServicesState.isAnyIntercomsServicesShown
                intent { togglesLoaded(intercomServicesState) }
            }
        } else if (flow is ResponseResult.Error) {
            showErrorDialog(flow.error)
        }
    }

    /**
     * On success, the user and contact ids are also written to LocalSettingsHelper, using -1 when
     * the user or an id is missing. On error the cache and the stored ids are left as they were.
     */
    internal suspend fun loadUserInfo() {
        val flow = getUserInfoUseCase()
        if (flow is ResponseResult.Success) {
            val userInfo = flow.data
            cachedUserInfo = userInfo

            LocalSettingsHelper.userId = userInfo.user?.id ?: -1L
            LocalSettingsHelper.contactId = userInfo.user?.contactId ?: -1L

            Timber.tag("Load").d("loadUserInfo")
        } else if (flow is ResponseResult.Error) {
            showErrorDialog(flow.error)
        }
    }

    internal suspend fun loadProperties() {
        val flow = getPropertiesUseCase()
        if (flow is ResponseResult.Success) {
            onPropertiesLoaded(flow.data)
            Timber.tag("Load").d("loadProperties")
        } else if (flow is ResponseResult.Error) {
            showErrorDialog(flow.error)
        }
    }

    /**
     * A successful response whose data is null still opens the error dialog, with a default
     * ErrorModelNew().
     */
    private fun onPropertiesLoaded(properties: Properties?) {
        if (properties == null) {
            showErrorDialog(ErrorModelNew())
            return
        }

        intent {
            propertiesLoaded(
                isMobileItemInfoUIenable = properties.isMobileItemInfoUIenable
            )
        }
    }

    /**
     * Splits the banners by type. Every BANNER-typed item goes into state, only the first item of
     * any other type is sent as a global popup event, and the rest are dropped. This happens on
     * every successful load, refreshes included. An Error result is ignored and no dialog is
     * shown.
     */
    internal suspend fun initAdvertisingClientBanners() {
        val flow = getAdvertBannersUseCase(BannerSection.MAIN)
        if (flow is ResponseResult.Success) {
            Timber.tag("Load").d("initAdvertisingClientBanners")
            val banners = flow.data.filter { it.type == BannerType.BANNER }
            intent { bannerListLoaded(banners) }

            val popup = flow.data
                .filter { it.type != BannerType.BANNER }
                .firstOrNull()

            if (popup != null) {
                GlobalEventProvider.sendEvent(GlobalEvent.ShowAdvertBanner(clientBanner = popup))
            }
        }
    }

    internal fun initAdverts() {
        // The sort key is chosen by BuildConfigHelper.isMonarch(), and both options sort
        // descending. The second argument to the news use case is always null here.
        val usedSorting = if (BuildConfigHelper.isMonarch()) "auditMetadata.createdDate,desc" else "postDate,desc"

        _advertPager = getNewsUseCase(usedSorting, null)
    }

    internal suspend fun loadPopularServices() {
        val flow = getPopularServicesUseCase()
        if (flow is ResponseResult.Success) {
            Timber.tag("Load").d("loadPopularServices")
            // The cache is written before the intent is queued, so the builder that receives this
            // instance can already see the new list.
            cachedPopularServicesList = flow.data
            intent { popularServicesLoaded(this@DashboardViewModel) }
        } else if (flow is ResponseResult.Error) {
            showErrorDialog(flow.error)
        }
    }

    /**
     * The base id is overwritten on every load. The selected id is set only on the first one, so
     * later loads never overwrite userSelectedConfigurationItemId.
     */
    private fun updateBaseAndSelectedConfigurationItemIds(configurationItemId: Long) {
        LocalSettingsHelper.userBaseConfigurationItemId = configurationItemId
        if (isFirstLoading) {
            isFirstLoading = false
            LocalSettingsHelper.userSelectedConfigurationItemId = configurationItemId
        }
    }

    /**
     * On success: cache the item, update the ids if it has one, wait for loadDebts, and only then
     * queue configurationItemLoaded, so that intent comes after the debt intents. On error, debts
     * are not loaded in this pass.
     */
    internal suspend fun loadConfigurationItem() {
        val flow = getConfigurationItemsFullInfoUseCase()
        if (flow is ResponseResult.Success) {
            val configurationItems = flow.data

            Timber.tag("Load").d("loadConfigurationItem")
            cachedConfigurationItem = configurationItems.basicConfigurationItem
            cachedConfigurationItem?.id?.let {
                updateBaseAndSelectedConfigurationItemIds(it)
            }
            loadDebts()
            intent { configurationItemLoaded(this@DashboardViewModel) }
        } else if (flow is ResponseResult.Error) {
            showErrorDialog(flow.error)
        }
    }

    /**
     * The order matters: both debt caches are set before refreshSummaryFragments and debtsLoaded
     * hand this instance to their builders.
     */
    private suspend fun loadDebts() {
        val flow = getDebtsUseCase()
        if (flow is ResponseResult.Success) {
            val debts = flow.data ?: emptyList()

            Timber.tag("Load").d("loadDebts")
            cachedDebtsList = debts
            cachedTotalSplitPayment = debts.firstOrNull { it.getType() == PaymentInfoServiceType.SPLIT_TOTAL }
            refreshSummaryFragments()

            val debtorInfo = cachedUserInfo?.debtorInfo
            // The warning needs debtor info present, isDebtor set and the one-time flag still
            // true. The flag is cleared right after the intent is queued.
            if (debtorInfo != null && debtorInfo.isDebtor && isDebtorWarningCanShown) {
                intent { showDebtorWarning() }
                isDebtorWarningCanShown = false
            }
            intent { debtsLoaded(this@DashboardViewModel) }
        } else if (flow is ResponseResult.Error) {
            // A failure queues debtsLoadFailed before the error dialog. Both debt caches keep
            // their values from the previous load.
            intent { debtsLoadFailed() }
            showErrorDialog(flow.error)
        }
    }

    /**
     * Runs inside reduce, so the new summary state comes from a single synchronous builder call
     * that receives this instance.
     */
    private fun refreshSummaryFragments() {
        intent {
            reduce { refreshedSummaryState(this@DashboardViewModel) }
        }
    }

    /**
     * The analytics event is sent before the type check, so a click whose status has no type is
     * still logged and then dropped. REPAIR and UTILITIES go to singlePayment, and every other
     * type goes to bulkPayment.
     */
    private fun onPayClick(accountPaymentStatus: AccountPaymentStatus) {
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'Адреса'", "fin_main: Оплата с главного экрана")

        val debtType = accountPaymentStatus.getType() ?: return

        if (debtType == PaymentInfoServiceType.REPAIR || debtType == PaymentInfoServiceType.UTILITIES) {
            singlePayment(accountPaymentStatus, debtType)
        } else {
            bulkPayment(accountPaymentStatus, debtType)
        }
    }

    /**
     * Uses only the first item of the status. The balance is always set as a negative amount.
     * Example: a balance of 150.0 or -150.0 becomes setBalance(-150.0). With no items, or no
     * personal account, the balance is not set and the item and autopayment reach the side effect
     * as null.
     */
    private fun singlePayment(
        accountPaymentStatus: AccountPaymentStatus,
        debtType: PaymentInfoServiceType
    ) {
        var selectedConfigurationItem: ConfigurationItem? = null
        val paymentInfo = PaymentInfo(debtType)
        var autopayment: AutoPayment? = null

        paymentInfo.serviceType = debtType

        if (accountPaymentStatus.items.isNotEmpty()) {
            selectedConfigurationItem = accountPaymentStatus.items[0]
            val personalAccount = selectedConfigurationItem.personalAccount
            if (personalAccount != null) {
                val balance = personalAccount.getBalance(debtType).absoluteValue
                autopayment = personalAccount.getAutoPayment(debtType)
                paymentInfo.setBalance(-balance)
            }
        }

        intent {
            singlePaymentSideEffect(selectedConfigurationItem, autopayment, paymentInfo)
        }
    }

    /**
     * Example: a sum of 2300 or -2300 gives a balance of -2300. When no terminal info can be found
     * the method returns and nothing is posted.
     */
    private fun bulkPayment(
        accountPaymentStatus: AccountPaymentStatus,
        debtType: PaymentInfoServiceType
    ) {
        val payBulkMethodInfo: ClientTerminal
        val balance = -accountPaymentStatus.sum.absoluteValue
        val paymentInfo: PaymentInfo

        when (debtType) {
            PaymentInfoServiceType.SPLIT_TOTAL -> {
                // SPLIT_TOTAL takes its terminal and items from cachedTotalSplitPayment, not from
                // the clicked status. Item ids are turned into Int and null ids are skipped.
                payBulkMethodInfo = cachedTotalSplitPayment?.paymoInfo ?: return
                val splitDebts = cachedTotalSplitPayment?.items?.mapNotNull { it.id?.toInt() }?.toList()

                paymentInfo = PaymentInfo(
                    serviceType = debtType,
                    splitAdditionalInfo = SplitPaymentInfo(
                        configurationItemsId = splitDebts
                    )
                )
            }
            else -> {
                paymentInfo = PaymentInfo(
                    serviceType = debtType
                )
                // Unlike the SPLIT_TOTAL branch, this one builds paymentInfo before it checks
                // paymoInfo, so an early return here discards an object that was already created.
                payBulkMethodInfo = accountPaymentStatus.paymoInfo ?: return
            }
        }

        // Both branches assign paymentInfo, so the balance is set on whichever one was built.
        paymentInfo.setBalance(balance)

        intent {
            bulkPaymentSideEffect(paymentInfo, payBulkMethodInfo, this@DashboardViewModel)
        }
    }

    /**
     * Any other enum value changes no flag, yet the combined value is still recomputed. Example:
     * payments, adverts and services all marked empty still give false until loadToggles has set
     * the intercom flag. For an unverified user loadToggles never sets it, so the result stays
     * false.
     */
    fun setEmptyFragment(
        emptyDashboardScreenFragment: EmptyDashboardScreenFragment,
        isEmpty: Boolean = true
    ) {
        when (emptyDashboardScreenFragment) {
            EmptyDashboardScreenFragment.PAYMENTS_FRAGMENT -> isPaymentsListEmpty = isEmpty
            EmptyDashboardScreenFragment.ADVERTS_FRAGMENT -> isAdvertsListEmpty = isEmpty
            EmptyDashboardScreenFragment.POPULAR_SERVICES_FRAGMENT -> isPopularServicesListEmpty = isEmpty
            else -> {}
        }

        _isEmptyDashboardScreenShouldBeShown.value = isPaymentsListEmpty &&
                isAdvertsListEmpty &&
                isPopularServicesListEmpty &&
                isIntercomServicesEmpty
    }

    /**
     * An empty or whitespace-only url is ignored.
     */
    private fun onAdvertisingBannerClick(url: String) {
        if (url.isBlank()) {
            return
        } else {
            intent {
                openAdvertisingBanner(url, this@DashboardViewModel)
            }
        }
    }

    /**
     * A null advertiser is turned into an empty string in openAdvertisingLabel before it is handed
     * on.
     */
    private fun onAdvertisingLabelClick(erid: String, advertiser: String?) {
        intent {
            openAdvertisingLabel(advertiser, erid)
        }
    }

    /**
     * Loaders call this from their coroutines. Each call queues its own intent, so several
     * failures in one pass each post their own error state.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent {
            showErrorDialogState(errorModel)
        }
    }

    override fun hideErrorDialog() {
        intent {
            hideErrorDialogState()
        }
    }

    override fun showModalBottomSheet() {
        intent {
            showModalBottomSheetState()
        }
    }

    override fun hideModalBottomSheet() {
        intent {
            hideModalBottomSheetState()
        }
    }

    private fun onWarningMessageCloseClicked() {
        intent {
            warningMessageClosed()
        }
    }

    /**
     * Returns the collector that init passes to the emptiness StateFlow. It is built around this
     * instance.
     */
    private fun screenVisibilityCollector() = DashboardViewModelClosure1x1(this)

    /**
     * The body of the initial _advertPager flow, used until initAdverts replaces it.
     */
    private suspend fun advertPagerFlow(collector: FlowCollector<PagingData<Advert>>) =
        DashboardViewModel_advertPagerClosure()(collector)

    /**
     * Each navigation helper runs inside an intent and hands its SimpleSyntax receiver to a newly
     * built object. openAdvertDetails also passes the whole event to that object.
     */
    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openAllPayments() =
        DashboardViewModelOnEventClosure()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openAllAdverts() =
        DashboardViewModelOnEventClosure2()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openAllServices() =
        DashboardViewModelOnEventClosure3()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openAdvertDetails(event: DashboardScreenEvent) =
        DashboardViewModelOnEventClosure4(event)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openCameras() =
        DashboardViewModelOnEventClosure6()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openIntercoms() =
        DashboardViewModelOnEventClosure7()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openHouseInfo() =
        DashboardViewModelOnEventClosure8()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openProfile() =
        DashboardViewModelOnEventClosure9()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.resetScreenState() =
        DashboardViewModelRefreshClosure()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.initialLoadingFinished() =
        DashboardViewModelInitialLoadingClosure1x1()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.togglesLoaded(
        intercomServicesState: IntercomServicesState
    ) = DashboardViewModelLoadTogglesClosure2(intercomServicesState)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.propertiesLoaded(
        isMobileItemInfoUIenable: Boolean
    ) = DashboardViewModelOnPropertiesLoadedClosure(isMobileItemInfoUIenable)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.bannerListLoaded(banners: List<ClientBanner>) =
        DashboardViewModelInitAdvertisingClientBannersClosure2(banners)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.popularServicesLoaded(model: DashboardViewModel) =
        DashboardViewModelLoadPopularServicesClosure2(model)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.configurationItemLoaded(model: DashboardViewModel) =
        DashboardViewModelLoadConfigurationItemClosure3(model)(this)

    /**
     * The only reducer written inline here: it copies the state with isDebtorWarningShown set to
     * true and leaves the other fields unchanged.
     */
    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.showDebtorWarning() =
        reduce { state.copy(isDebtorWarningShown = true) }

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.debtsLoaded(model: DashboardViewModel) =
        DashboardViewModelLoadDebtsClosure4(model)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.debtsLoadFailed() =
        DashboardViewModelLoadDebtsClosure5()(this)

    /**
     * This extends SimpleContext rather than SimpleSyntax because it is called inside reduce,
     * whose lambda takes a SimpleContext receiver and must return the new state without
     * suspending.
     */
    private fun SimpleContext<DashboardState>.refreshedSummaryState(model: DashboardViewModel) =
        DashboardViewModelRefreshSummaryFragmentsClosure1x1(model)(this)

    /**
     * The nullable configuration item and autopayment are wrapped in AtomicReference before they
     * are handed to the builder, together with paymentInfo.
     */
    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.singlePaymentSideEffect(
        configurationItem: ConfigurationItem?,
        autoPayment: AutoPayment?,
        paymentInfo: PaymentInfo
    ) = DashboardViewModelSinglePaymentClosure(AtomicReference(configurationItem), AtomicReference(autoPayment), paymentInfo)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.bulkPaymentSideEffect(
        paymentInfo: PaymentInfo,
        clientTerminal: ClientTerminal,
        model: DashboardViewModel
    ) = DashboardViewModelBulkPaymentClosure(paymentInfo, clientTerminal, model)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openAdvertisingBanner(
        url: String,
        model: DashboardViewModel
    ) = DashboardViewModelOnAdvertisingBannerClickClosure(url, model)(this)

    /**
     * The advertiser is turned from null into an empty string here, while erid is passed on
     * unchanged.
     */
    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.openAdvertisingLabel(advertiser: String?, erid: String) =
        DashboardViewModelOnAdvertisingLabelClickClosure(advertiser.orEmpty(), erid)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.showErrorDialogState(errorModel: ErrorModelNew?) =
        DashboardViewModelShowErrorDialogClosure(errorModel)(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.hideErrorDialogState() =
        DashboardViewModelHideErrorDialogClosure()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.showModalBottomSheetState() =
        DashboardViewModelShowModalBottomSheetClosure()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.hideModalBottomSheetState() =
        DashboardViewModelHideModalBottomSheetClosure()(this)

    private suspend fun SimpleSyntax<DashboardState, DashboardSideEffect>.warningMessageClosed() =
        DashboardViewModelOnWarningMessageCloseClickedClosure()(this)
}
