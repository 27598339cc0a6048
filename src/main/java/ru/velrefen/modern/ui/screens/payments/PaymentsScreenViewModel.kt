/*
 * Runs the payments screen: an Orbit container holds the screen state and side effects, and
 * onEvent routes each UI event to a handler that either changes cached fields or hands a
 * transformer to intent. Loading is a chain. init or onRefresh calls initialLoading. Once user
 * info arrives, the configuration items are fetched. Their arrival starts the utilities chips and
 * debts, the bills pager and the bills split summary, each in its own intent or coroutine without
 * waiting for the others. Many results are kept in mutable cache fields that later handlers and
 * reducers read, so the order in which those fields are filled decides what a handler sees.
 */
package ru.velrefen.modern.ui.screens.payments

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.ClientDebtCounters
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.AccountPaymentStatus
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentType
import ru.velrefen.domain.model.clients.ConfigurationItemsList
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.HashAttachment
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.InvoiceStatus
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.badges.GetDebtsAndMetersBadgesUseCase
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase
import ru.velrefen.domain.usecase.invoices.GetBillingCountUseCase
import ru.velrefen.domain.usecase.invoices.GetBillingsUseCase
import ru.velrefen.domain.usecase.payments.CheckDebtsListEmptyUseCase
import ru.velrefen.domain.usecase.payments.GetDebtsUseCase
import ru.velrefen.domain.usecase.payments.GetReceiptSmorodinaUrlUseCase
import ru.velrefen.domain.usecase.payments.GetRepairTerminalSettingsUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.features.splitpayments.domain.model.BillsSplitPayment
import ru.velrefen.modern.features.splitpayments.domain.model.SplitPaymentInfo
import ru.velrefen.modern.features.splitpayments.domain.usecase.AreAllDebtsRepairUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetBillsSplitPaymentUseCase
import ru.velrefen.modern.ui.components.chips.ChipState
import ru.velrefen.modern.ui.navigation.NewCreateRequest

/**
 * A Hilt-injected view model that is both a compose base view model for PaymentsScreenEvent and an
 * Orbit ContainerHost. It has no locking of its own: its caches are written from viewModelScope
 * coroutines and from Orbit intents.
 */
@HiltViewModel
class PaymentsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getDebtsUseCase: GetDebtsUseCase,
    private val getBillingCountUseCase: GetBillingCountUseCase,
    private val getBillingsUseCase: GetBillingsUseCase,
    private val getDebtsAndMetersBadgesUseCase: GetDebtsAndMetersBadgesUseCase,
    private val getReceiptSmorodinaUrlUseCase: GetReceiptSmorodinaUrlUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getConfigurationItemsUseCase: GetConfigurationItemsUseCase,
    internal val checkDebtsListEmptyUseCase: CheckDebtsListEmptyUseCase,
    private val getBillsSplitPaymentUseCase: GetBillsSplitPaymentUseCase,
    private val areAllDebtsRepairUseCase: AreAllDebtsRepairUseCase,
    private val getRepairTerminalSettingsUseCase: GetRepairTerminalSettingsUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase,
) : BaseComposeViewModel<PaymentsScreenEvent>(),
    ContainerHost<PaymentsScreenState, PaymentsScreenSideEffect> {

    /**
     * Passing savedStateHandle to Orbit's container lets the state be kept in, and restored from,
     * the saved-state handle.
     */
    override val container =
        container<PaymentsScreenState, PaymentsScreenSideEffect>(
            initialState = PaymentsScreenState(),
            savedStateHandle = savedStateHandle,
        )

    /**
     * Focused services chip index: 0 is all, 1 is not paid, 2 is paid. This matches
     * servicesFilterChipsList and loadBillsDependingOnChips. It outlives reloads, so
     * initialLoading re-applies the last choice.
     */
    private var cachedFocusedServiceChipsIndex: Int = 0
    /**
     * Written together with cachedPaymentInfo by onReceiptsButtonClick. While it is null, a
     * year-month pick only hides the calendar and loads nothing.
     */
    private var cachedConfigurationItemId: Long? = null
    private var cachedPaymentInfo: PaymentInfo? = null

    /**
     * Kept so that init can tell whether the start tab differs from the one used by the previous
     * load.
     */
    internal var isStartedFromServiceTab = false

    /**
     * Chosen in onAddressesLoaded. It stays null until a non-empty item list arrives, and an empty
     * list leaves the previous value in place. Both the verification request and the to-services
     * button read it.
     */
    private var cachedBaseConfigurationItem: ConfigurationItem? = null
    /**
     * Null until the first successful load. Its emptiness decides init's early return, and it is
     * the source for building the utilities chips and for mapping chip indexes back to item ids.
     */
    internal var cachedConfigurationItems: List<ConfigurationItem>? = null
    /**
     * Filled by loadDebtsSummary. It becomes an empty list, not null, when the response carries no
     * data.
     */
    internal var cachedDebtsList: List<AccountPaymentStatus>? = null
    /**
     * Filled by loadTabsBadges. When it is null, initUtilitiesFilterChipsList shows zero badges.
     */
    internal var cachedUtilitiesDebtsCounters: ClientDebtCounters? = null
    /**
     * Replaced only by a successful loadBillsSummary. A failed request keeps the previous value.
     */
    internal var cachedBillsSplitPayment: BillsSplitPayment? = null
    /**
     * Assigned only when the debts list holds exactly one entry and that entry is of type
     * SPLIT_TOTAL. Bulk payment reads its paymo info and item ids.
     */
    private var cachedTotalSplitPayment: AccountPaymentStatus? = null

    /**
     * Filled by loadProperties. getDebtsMapItem adds repair payments only when isRepairActive is
     * true here, so while this is null no repair entries appear.
     */
    private var cachedProperties: Properties? = null
    /**
     * Source passed to init, forwarded unchanged in the verification request side effect.
     */
    private var cachedSource: String? = null

    /**
     * Skips loading only when all three hold: no refresh is requested, the start tab is unchanged,
     * and configuration items are already cached. For example, if the last call used
     * isStartedFromServiceTab=false and items are cached, init(false, false, s) returns at once,
     * while init(false, true, s) reloads. Because of the early return, source is not updated on a
     * skipped call.
     */
    fun init(needRefresh: Boolean, isStartedFromServiceTab: Boolean, source: String?) {
        val startScreenTabChanged = this.isStartedFromServiceTab != isStartedFromServiceTab

        if (!needRefresh && !startScreenTabChanged) {
            // With no items, or an empty list, loading happens even without a refresh request, so
            // a failed first load is retried.
            if (cachedConfigurationItems?.isNotEmpty() == true) {
                // Данные уже есть и начальный таб не изменился - ничего не делаем
                return
            }
        }
        this.isStartedFromServiceTab = isStartedFromServiceTab
        this.cachedSource = source

        // Runs the whole chain again. Cached fields are not cleared first; each one is overwritten
        // only when its own request succeeds.
        initialLoading()
    }

    /**
     * Replaced by loadBills on each load. Reassigning the var does not affect a flow a collector
     * already holds, so the UI has to read the property again to see new bills.
     */
    var billsPager: Flow<PagingData<Invoice>> = flow(PaymentsScreenViewModelBillsPagerClosure())

    /**
     * Order matters: index 0 is all, 1 is not paid, 2 is paid. These indexes match
     * loadBillsDependingOnChips and the chip index in OnServicesFilterChipClick. Only the first
     * chip starts focused, and all badges start at 0.
     */
    internal val servicesFilterChipsList = mutableListOf(
        ChipState(UiText.StringResource(R.string.summary_screen_service_tab_all), 0L, true),
        ChipState(UiText.StringResource(R.string.summary_screen_service_tab_not_paid), 0L, false),
        ChipState(UiText.StringResource(R.string.summary_screen_service_tab_paid), 0L, false),
    )

    /**
     * Rebuilt by initUtilitiesFilterChipsList. Index 0 is always the all chip, followed by one
     * chip per configuration item that has a short location name, in item order.
     */
    internal val utilitiesFilterChipsList = mutableListOf<ChipState>()

    /**
     * Each branch either calls a handler here or, for three events, passes an event-bound
     * transformer directly to intent.
     */
    override fun onEvent(event: PaymentsScreenEvent) {
        when (event) {
            is PaymentsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is PaymentsScreenEvent.OnRefresh -> onRefresh()
            is PaymentsScreenEvent.OnServicesListEmpty -> setServicesListStateEmpty()
            is PaymentsScreenEvent.OnToServicesButtonClick -> onToServicesButtonClick()
            is PaymentsScreenEvent.OnSendVerificationRequestButtonClicked -> onSendVerificationRequestButtonClicked()
            is PaymentsScreenEvent.OnServicesFilterChipClick -> onServicesFilterChipClicked(event.clickedChip)
            is PaymentsScreenEvent.OnUtilitiesFilterChipClick -> onUtilitiesFilterChipClicked(
                event.clickedChip
            )

            is PaymentsScreenEvent.OnSummaryCardClicked -> onSummaryCardClicked(event.accountPaymentStatus)
            is PaymentsScreenEvent.OnServiceReceiptReceiptButtonClick -> intent(
                transformer = PaymentsScreenViewModelOnEventClosure(event)
            )

            is PaymentsScreenEvent.OnSmartBillClick -> intent(
                transformer = PaymentsScreenViewModelOnEventClosure2(event)
            )

            is PaymentsScreenEvent.OnServiceReceiptsCardClick -> onServiceReceiptsClick(
                event.invoice,
                event.configurationItemId
            )

            is PaymentsScreenEvent.OnServiceReceiptPayButtonClick -> onServiceReceiptPayButtonClick(
                event.invoice,
                event.configurationItemId
            )

            is PaymentsScreenEvent.OnSettingsButtonClick -> onSettingsButtonClick(
                event.configurationItemId,
                event.paymentInfo
            )

            is PaymentsScreenEvent.OnInfoButtonClick -> onInfoButtonClick(
                event.paymentInfo,
                event.configurationItemId
            )

            is PaymentsScreenEvent.OnPayClick -> onPayClick(
                event.configurationItemId,
                event.paymentType,
                event.balance
            )

            is PaymentsScreenEvent.OnQrButtonClick -> onQrButtonClick()

            is PaymentsScreenEvent.OnBulkPayButtonClick -> onBulkPayButtonClicked(event.accountPaymentStatus)

            is PaymentsScreenEvent.OnReceiptsButtonClick -> onReceiptsButtonClick(
                event.configurationItemId,
                event.paymentInfo
            )

            is PaymentsScreenEvent.OnReceiptsSettingsButtonClick -> intent(
                transformer = PaymentsScreenViewModelOnEventClosure3(event)
            )

            is PaymentsScreenEvent.OnCalendarCancelClick -> hideCalendar()
            is PaymentsScreenEvent.OnYearMonthPick -> onYearMonthPick(event.date)
        }
    }

    /**
     * Overrides the base hook; the dialog state change happens in the transformer run by intent.
     */
    override fun hideErrorDialog() {
        intent(transformer = PaymentsScreenViewModelHideErrorDialogClosure())
    }

    /**
     * Focuses exactly the clicked chip. An index outside 0..2 leaves none focused and loads
     * nothing, because loadBillsDependingOnChips has no branch for it.
     */
    private fun onServicesFilterChipClicked(clickedChip: Int) {
        servicesFilterChipsList.forEachIndexed { index, chipState ->
            servicesFilterChipsList[index] = servicesFilterChipsList[index].copy(
                isFocused = index == clickedChip
            )
        }

        // The paid chip takes its own intent. Every other index rebuilds the services summary from
        // cachedBillsSplitPayment.
        when (clickedChip) {
            2 -> intent(transformer = PaymentsScreenViewModelOnServicesFilterChipClickedClosure2()) // "оплачено"
            else -> refreshSummaryFragmentsOnServicesTab()
        }

        // Must be set before loadBillsDependingOnChips, which reads this field to pick the invoice
        // filter.
        cachedFocusedServiceChipsIndex = clickedChip
        showServicesChipsList()
        loadBillsDependingOnChips()
    }

    private fun showServicesChipsList() {
        intent {
            // The reducer receives the view model so it can read the chip list just updated.
            reduce(PaymentsScreenViewModelShowServicesChipsListClosure1x1(this@PaymentsScreenViewModel))
        }
    }

    /**
     * Does nothing before initUtilitiesFilterChipsList has run, such as for an unverified user.
     * The clicked index must come from the chip list built from the same cached items.
     */
    private fun onUtilitiesFilterChipClicked(clickedChip: Int) {
        if (utilitiesFilterChipsList.isEmpty()) return
        utilitiesFilterChipsList.forEachIndexed { index, chipState ->
            utilitiesFilterChipsList[index] = utilitiesFilterChipsList[index].copy(
                isFocused = index == clickedChip
            )
        }

        val focusedId = if (clickedChip == 0) {
            null
        } else {
            // Chip 0 is the "all" chip, so chip N maps to the N-1th configuration item that got a
            // chip; initUtilitiesFilterChipsList skips items without a short location name.
            cachedConfigurationItems?.filter { it.address?.shortLocationName != null }
                ?.get(clickedChip - 1)?.id
        }

        showUtilitiesChipsList()
        // A null id asks the debts block to show every address.
        showDebtsFragment(focusedId)
    }

    private fun showUtilitiesChipsList() {
        intent {
            reduce(PaymentsScreenViewModelShowUtilitiesChipsListClosure1x1(this@PaymentsScreenViewModel))
        }
    }

    /**
     * Re-applies the remembered services chip focus before any request, so a reload keeps the
     * user's filter.
     */
    private fun initialLoading() {
        initServicesFilterChipsList(cachedFocusedServiceChipsIndex)

        viewModelScope.launch {
            // coroutineScope suspends until its block and every child it starts have finished.
            // Only then are the two launches below started, and those two run concurrently.
            coroutineScope(PaymentsScreenViewModelInitialLoadingClosure1x1(this@PaymentsScreenViewModel))
            launch(block = PaymentsScreenViewModelInitialLoadingClosure1x2(this@PaymentsScreenViewModel))
            launch(block = PaymentsScreenViewModelInitialLoadingClosure1x3(this@PaymentsScreenViewModel))
        }
    }

    /**
     * Success continues the chain to configuration items. An error shows the dialog and ends the
     * chain, so nothing after it is loaded.
     */
    internal suspend fun loadUserInfo() {
        val userInfoResult = getUserInfoUseCase()
        when (userInfoResult) {
            is ResponseResult.Success -> onUserInfoLoaded(userInfoResult.data)
            is ResponseResult.Error -> showErrorDialog(userInfoResult.error)
        }
    }

    /**
     * Hands the user info to intent and starts loading items without waiting for that intent to
     * finish.
     */
    private fun onUserInfoLoaded(userInfo: UserInfo) {
        intent(transformer = PaymentsScreenViewModelOnUserInfoLoadedClosure(userInfo))
        loadConfigurationItems()
    }

    /**
     * Launched in viewModelScope and not awaited by the caller. An error shows the dialog and
     * leaves cachedConfigurationItems as it was.
     */
    private fun loadConfigurationItems() {
        viewModelScope.launch {
            val configurationItemsResult = getConfigurationItemsUseCase()
            when (configurationItemsResult) {
                is ResponseResult.Success -> onAddressesLoaded(
                    configurationItemsResult
                )

                is ResponseResult.Error -> showErrorDialog(configurationItemsResult.error)
            }
        }
    }

    /**
     * The success wrapper can still carry null data; that case is treated as an error below.
     */
    private fun onAddressesLoaded(configurationItemsResult: ResponseResult.Success<ConfigurationItemsList>) {
        intent(transformer = PaymentsScreenViewModelOnAddressesLoadedClosure())
        val data = configurationItemsResult.data
        if (data != null) {
            cachedConfigurationItems = data.configurationItems

            if (data.configurationItems.isNotEmpty()) {
                // The base item is the one whose id equals the saved id, otherwise the first item.
                // With items 7 and 42, a saved id of 42 picks 42, and a saved id of 5 picks 7.
                val userBaseConfigurationItemId = LocalSettingsHelper.userBaseConfigurationItemId
                cachedBaseConfigurationItem =
                    data.configurationItems.find {
                        it.id == userBaseConfigurationItemId
                    } ?: data.configurationItems.first()
            }

            // These three start independently and do not wait for one another.
            loadUtilitiesOrShowUserNotVerified()
            loadBillsDependingOnChips()
            loadBillsSummary()

        } else {
            // Turns null data into an error dialog with a fixed message. Only the fifth argument
            // is filled.
            showErrorDialog(
                ErrorModelNew(
                    null, null, null, null,
                    "configurationItems data is empty", null, null
                )
            )
        }
    }

    /**
     * Reads isUserVerified inside the intent, so it uses the state as it is when the intent runs,
     * not when the call was made.
     */
    private fun loadUtilitiesOrShowUserNotVerified() {
        intent {
            if (state.isUserVerified) {
                // Built before the debts are shown. If the badge counters have not arrived yet,
                // every badge is 0.
                initUtilitiesFilterChipsList()
                showChipsAndDebts(cachedConfigurationItems ?: emptyList())
                loadDebtsSummary()
            } else {
                showVerificationScreen()
            }
        }
    }

    /**
     * Posts a navigation side effect. The configuration item id is null when no base item was
     * chosen.
     */
    private fun onSendVerificationRequestButtonClicked() {
        intent {
            val configurationItem = cachedBaseConfigurationItem
            // The verification service id is passed unchanged as the first argument of
            // NavigateToNewRequest.
            val intentData = PaymentsScreenSideEffect.NavigateToNewRequest(
                NewCreateRequest.VERIFICATION_SERVICE_ID,
                null,
                configurationItemId = configurationItem?.id,
                source = cachedSource,
            )

            postSideEffect(intentData)
        }
    }

    private fun onSettingsButtonClick(configurationItemId: Long?, paymentInfo: PaymentInfo) {
        intent(transformer = PaymentsScreenViewModelOnSettingsButtonClickClosure(configurationItemId, paymentInfo))
    }

    private fun onInfoButtonClick(paymentInfo: PaymentInfo, configurationItemId: Long?) {
        intent(transformer = PaymentsScreenViewModelOnInfoButtonClickClosure(paymentInfo, configurationItemId))
    }


    private fun onQrButtonClick() {
        intent(transformer = PaymentsScreenViewModelOnQrButtonClickClosure())
    }

    /**
     * Applies the same focus rule as a chip click, but triggers no loading.
     */
    private fun initServicesFilterChipsList(focusedIndex: Int) {
        servicesFilterChipsList.forEachIndexed { index, chip ->
            servicesFilterChipsList[index] = servicesFilterChipsList[index].copy(
                isFocused = index == focusedIndex
            )

        }
    }

    /**
     * Counters are stored before the services count is requested. An error shows the dialog and
     * skips the bill count.
     */
    internal suspend fun loadTabsBadges() {
        val badgesResult = getDebtsAndMetersBadgesUseCase()
        when (badgesResult) {
            is ResponseResult.Success -> {
                cachedUtilitiesDebtsCounters = badgesResult.data
                loadServicesDebtsCounters()
            }

            is ResponseResult.Error -> showErrorDialog(badgesResult.error)
        }
    }

    private suspend fun loadServicesDebtsCounters() {
        // Counts only bills waiting for payment, sent to the use case as status names.
        val invoiceStatusesList = listOf(InvoiceStatus.STATUS_PAYMENT_WAITING)
        val billingsCount = getBillingCountUseCase(invoiceStatusesList.map { it.statusName })
        if (billingsCount is ResponseResult.Success) {
            intent(
                transformer = PaymentsScreenViewModelLoadServicesDebtsCountersClosure2(
                    this@PaymentsScreenViewModel,
                    billingsCount.data
                )
            )
        } else if (billingsCount is ResponseResult.Error) {
            showErrorDialog(billingsCount.error)
        }
    }

    /**
     * Stored in the field before the intent, so a later getDebtsMapItem sees the repair flag even
     * if the intent has not run yet.
     */
    internal suspend fun loadProperties() {
        val propertiesResult = getPropertiesUseCase()
        when (propertiesResult) {
            is ResponseResult.Success -> {
                cachedProperties = propertiesResult.data
                intent(
                    transformer = PaymentsScreenViewModelLoadPropertiesClosure2(
                        this@PaymentsScreenViewModel,
                        propertiesResult.data
                    )
                )
            }

            is ResponseResult.Error -> showErrorDialog(propertiesResult.error)
        }
    }

    private fun loadDebtsSummary() {
        viewModelScope.launch {
            val debtsResult = getDebtsUseCase()
            when (debtsResult) {
                is ResponseResult.Success -> {
                    // Null data becomes an empty list, so cachedDebtsList is non-null after any
                    // success.
                    val debtsList = debtsResult.data ?: emptyList()
                    cachedDebtsList = debtsList
                    // One SPLIT_TOTAL entry is cached as the total split payment. A list of two
                    // entries, or one entry of another type, leaves the previous value.
                    if (debtsList.size == 1 &&
                        debtsList[0].getType() == PaymentInfoServiceType.SPLIT_TOTAL
                    ) {
                        cachedTotalSplitPayment = debtsList[0]
                    }
                    refreshSummaryFragmentsOnAddressesTab()
                }
                is ResponseResult.Error -> showErrorDialog(debtsResult.error)
            }
        }
    }

    /**
     * clear runs first so repeated calls do not add duplicate chips. Focus always resets to the
     * all chip. Example: totals of 3 utilities bills and 2 repair bills give the all chip a badge
     * of 5.
     */
    private fun initUtilitiesFilterChipsList() {
        val utilitiesBillsCount = cachedUtilitiesDebtsCounters?.utilitiesBillsCount ?: 0L
        val repairBillsCount = cachedUtilitiesDebtsCounters?.repairBillsCount ?: 0L
        utilitiesFilterChipsList.clear()

        utilitiesFilterChipsList.add(
            ChipState(
                UiText.StringResource(R.string.summary_screen_utilities_tab_all),
                badgeCount = utilitiesBillsCount + repairBillsCount,
                isFocused = true
            )
        )

        cachedConfigurationItems?.forEach { configurationItem ->
            val debtCounter =
                cachedUtilitiesDebtsCounters?.configurationItemsDebtCounters?.find { counter ->
                    counter.configurationItemId == configurationItem.id
                }

            val counterUtilitiesBillsCount = debtCounter?.utilitiesBillsCount ?: 0L
            val counterRepairBillsCount = debtCounter?.repairBillsCount ?: 0L

            // Items without a short location name get no chip. This is why index mapping in
            // onUtilitiesFilterChipClicked filters on the same condition.
            configurationItem.address?.shortLocationName?.let {
                utilitiesFilterChipsList.add(
                    ChipState(
                        text = UiText.DynamicString(it),
                        badgeCount = counterUtilitiesBillsCount + counterRepairBillsCount,
                        isFocused = false,
                    )
                )
            }
        }
    }

    private fun showVerificationScreen() {
        // False selects the not-verified icon, title and hint in showDebtsEmpty.
        showDebtsEmpty(false)
    }

    /**
     * An empty list shows the verified empty state instead of chips.
     */
    private fun showChipsAndDebts(addressesList: List<ConfigurationItem>) {
        if (addressesList.isNotEmpty()) {
            showAddressesChips()
            showDebtsFragment(null)
        } else {
            showDebtsEmpty(true)
        }
    }

    private fun showAddressesChips() {
        intent {
            reduce(PaymentsScreenViewModelShowAddressesChipsClosure1x1(this@PaymentsScreenViewModel))
        }
    }

    /**
     * The bills status intent runs before the pager is swapped.
     */
    private fun loadBills(invoiceFilter: List<InvoiceStatus>?) {
        intent(transformer = PaymentsScreenViewModelLoadBillsClosure())
        // Устанавливаем пейджер для списка счетов
        billsPager = getBillingsUseCase(invoiceFilter?.map { it.statusName })
            .onStart { intent(transformer = PaymentsScreenViewModelLoadBillsClosure3x1()) }
            .onEmpty { intent(transformer = PaymentsScreenViewModelLoadBillsClosure4x1()) }
            .cachedIn(viewModelScope)
    }

    /**
     * A fresh args list is created on each call and filled by the launched block, so results from
     * earlier calls are not reused.
     */
    private fun showDebtsFragment(focusedAddressId: Long?) {
        val args = mutableListOf<Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>>>()

        viewModelScope.launch(
            block = PaymentsScreenViewModelShowDebtsFragmentClosure(focusedAddressId, this@PaymentsScreenViewModel, args)
        )
    }

    internal fun refreshSummaryFragmentsOnAddressesTab() {
        intent {
            reduce(PaymentsScreenViewModelRefreshSummaryFragmentsOnAddressesTabClosure1x1(this@PaymentsScreenViewModel))
        }
    }

    /**
     * The services summary is shown only when split data exists, has at least one bill id and has
     * a positive sum. For example, ids [1, 2] with sum 150.0 give true, while ids [] with sum
     * 150.0, or a sum of 0.0, give false.
     */
    private fun refreshSummaryFragmentsOnServicesTab() {
        val showBillsSummary =
            cachedBillsSplitPayment != null && cachedBillsSplitPayment?.billsId?.isNotEmpty() == true &&
                    (cachedBillsSplitPayment?.sum ?: 0.0) > 0

        intent(
            transformer = PaymentsScreenViewModelRefreshSummaryFragmentsOnServicesTabClosure(
                showBillsSummary,
                this@PaymentsScreenViewModel
            )
        )
    }

    /**
     * Returns a map with a single key, the item, mapped to its payments. An item without a
     * personal account returns an empty map. The utilities entry is always added, and the repair
     * entry is added only under the conditions below. It suspends because of the repair settings
     * request.
     */
    internal suspend fun getDebtsMapItem(item: ConfigurationItem): Map<ConfigurationItem, Map<PaymentInfoServiceType, PaymentType>> {
        val debtsMap = mutableMapOf<ConfigurationItem, MutableMap<PaymentInfoServiceType, PaymentType>>()

        val personalAccount = item.personalAccount ?: return debtsMap

        val paymentsMap = mutableMapOf<PaymentInfoServiceType, PaymentType>()

        // Добавляем ЖКУ
        val paymentUtilities = PaymentInfo(PaymentInfoServiceType.UTILITIES)
        paymentUtilities.setBalance(personalAccount.utilitiesBalance)
        // The account number defaults to an empty string and the mail flag to false. Autopayment
        // counts as on only when an autopayment for the type exists and isOn is true.
        paymentsMap[PaymentInfoServiceType.UTILITIES] = PaymentType(
            personalAccount.number ?: "",
            personalAccount.receiveReceiptByMail ?: false,
            personalAccount.getAutoPayment(PaymentInfoServiceType.UTILITIES)?.isOn == true,
            paymentUtilities
        )

        // Если ремонт включен, добавляем ремонт
        if (cachedProperties?.isRepairActive == true) {
            val paymentRepair = PaymentInfo(PaymentInfoServiceType.REPAIR)
            paymentRepair.serviceType = PaymentInfoServiceType.REPAIR
            paymentRepair.setBalance(personalAccount.repairsBalance)
            val id = item.id
            // Without an id, repair settings cannot be requested, so only utilities are returned.
            if (id == null) {
                debtsMap[item] = paymentsMap
                return debtsMap
            }
            // Only success matters here: the settings data is not used, and a failed request
            // silently leaves repair out.
            val repairSettingsResponse = getRepairTerminalSettingsUseCase(id)
            if (repairSettingsResponse is ResponseResult.Success) {
                paymentsMap[PaymentInfoServiceType.REPAIR] = PaymentType(
                    personalAccount.number ?: "",
                    personalAccount.receiveReceiptByMail ?: false,
                    personalAccount.getAutoPayment(PaymentInfoServiceType.REPAIR)?.isOn == true,
                    paymentRepair
                )
            }
        }

        debtsMap[item] = paymentsMap
        return debtsMap
    }


    /**
     * Chooses the icon, title and hint for the empty debts block. When isVerified is false, the
     * not-verified texts are used no matter which chip is focused.
     */
    internal fun showDebtsEmpty(isVerified: Boolean) {
        val icon = if (isVerified) R.drawable.ic_upset_smile else R.drawable.ic_profile

        // A plural title needs more than one cached item and either no chips yet or the all chip
        // focused. Three items with chip 0 focused give the plural form. One item, a focused
        // address chip, or null items give the singular form.
        val selectedChipIsFirst = cachedConfigurationItems?.let {
            it.size > 1 && (utilitiesFilterChipsList.isEmpty() ||
                    (utilitiesFilterChipsList.size > 0 && utilitiesFilterChipsList[0].isFocused))
        } ?: false

        val title = when (isVerified) {
            true -> if (selectedChipIsFirst) {
                UiText.StringResource(R.string.summary_screen_accounts)
            } else {
                UiText.StringResource(R.string.summary_screen_account)
            }

            false -> UiText.StringResource(R.string.summary_screen_empty_hint_title_not_verified)
        }

        val hint = when (isVerified) {
            true -> UiText.StringResource(R.string.summary_screen_empty_hint)
            false -> UiText.StringResource(R.string.summary_screen_empty_hint_not_verified)
        }

        intent(transformer = PaymentsScreenViewModelShowDebtsEmptyClosure(isVerified, icon, title, hint))
    }

    /**
     * Gives up without an intent when a non-split status has no paymo info. For the two split
     * types, a null paymo info is still passed on.
     */
    private fun onBulkPayButtonClicked(accountPaymentStatus: AccountPaymentStatus) {
        val type = accountPaymentStatus.getType()
        val paymentInfo = toPaymentInfo(accountPaymentStatus)
        // Split statuses span several items, so no single configuration item id is sent for them.
        val configurationItem: Long? = if (!accountPaymentStatus.isSplit())
            accountPaymentStatus.items.firstOrNull()?.id else null

        var paymoInfo: ClientTerminal? = null

        when (type) {
            PaymentInfoServiceType.SPLIT_INVOICE -> paymoInfo = cachedBillsSplitPayment?.paymoInfo
            PaymentInfoServiceType.SPLIT_TOTAL -> paymoInfo = cachedTotalSplitPayment?.paymoInfo
            else -> {
                paymoInfo = accountPaymentStatus.paymoInfo ?: return
            }
        }

        intent(transformer = PaymentsScreenViewModelOnBulkPayButtonClickedClosure(paymentInfo, configurationItem, paymoInfo))
    }

    /**
     * The balance is always stored as a negative amount: a sum of 1200.5 or -1200.5 both become
     * -1200.5.
     */
    private fun toPaymentInfo(status: AccountPaymentStatus): PaymentInfo {
        val sum: Double = -abs(status.sum)

        return when (status.getType()) {
            PaymentInfoServiceType.SPLIT_TOTAL -> PaymentInfo(status.getType(),
                splitAdditionalInfo = SplitPaymentInfo(
                    cachedTotalSplitPayment?.items?.mapNotNull { it.id?.toInt() }?.toList()
                )
            )

            PaymentInfoServiceType.SPLIT_INVOICE -> PaymentInfo(
                serviceType = status.getType(),
                splitAdditionalInfo = SplitPaymentInfo(
                    billsId = cachedBillsSplitPayment?.billsId,
                )
            )

            else -> PaymentInfo(status.getType())
        }.apply {
            // Applied after the type-specific construction, so every branch gets the same negated
            // sum.
            setBalance(sum)
        }
    }

    /**
     * Rebuilding the chips resets utilities focus to the all chip using the current counters. The
     * full load then runs without init's early-return check.
     */
    private fun onRefresh() {
        initUtilitiesFilterChipsList()
        initialLoading()
    }

    private fun onPayClick(
        configurationItemId: Long?,
        paymentType: PaymentInfoServiceType,
        balance: Double,
    ) {
        // Tracks one analytics event per payment type before navigating. Types other than repair
        // and utilities share the generic event.
        when (paymentType) {
            PaymentInfoServiceType.REPAIR -> AnalyticsHelper.trackEvent(AppEvent.PaymentsPayKapremont())
            PaymentInfoServiceType.UTILITIES -> AnalyticsHelper.trackEvent(AppEvent.PaymentsPayJku())
            else -> AnalyticsHelper.trackEvent(AppEvent.PaymentsPayAll())
        }

        val carrierPaymentInfo = PaymentInfo(paymentType)
        // The balance is used as given here, unlike toPaymentInfo, which forces it to be negative.
        carrierPaymentInfo.setBalance(balance)

        intent(transformer = PaymentsScreenViewModelOnPayClickClosure(carrierPaymentInfo, configurationItemId))
    }

    private fun onSummaryCardClicked(accountPaymentStatus: AccountPaymentStatus) { }

    /**
     * Both invoice handlers wrap the invoice sum in an INVOICE payment info; they differ only in
     * the transformer they pass to intent.
     */
    private fun onServiceReceiptPayButtonClick(invoice: Invoice, configurationItemId: Long?) {
        val carrierPaymentInfo = PaymentInfo(PaymentInfoServiceType.INVOICE)
        carrierPaymentInfo.setBalance(invoice.sum)

        intent(
            transformer = PaymentsScreenViewModelOnServiceReceiptPayButtonClickClosure(
                carrierPaymentInfo,
                configurationItemId,
                invoice
            )
        )
    }

    private fun onServiceReceiptsClick(invoice: Invoice, configurationItemId: Long?) {
        val carrierPaymentInfo = PaymentInfo(PaymentInfoServiceType.INVOICE)
        carrierPaymentInfo.setBalance(invoice.sum)

        intent(
            transformer = PaymentsScreenViewModelOnServiceReceiptsClickClosure(
                invoice,
                carrierPaymentInfo,
                configurationItemId
            )
        )
    }

    private fun onToServicesButtonClick() {
        // Nothing happens until a base configuration item has been chosen.
        val configurationItemId = cachedBaseConfigurationItem?.id ?: return
        intent(transformer = PaymentsScreenViewModelOnToServicesButtonClickClosure(configurationItemId))
    }

    private fun onReceiptsButtonClick(
        configurationItemId: Long?,
        paymentInfo: PaymentInfo,
    ) {
        // Cached before the intent so that a later year-month pick knows which item and service to
        // load receipts for.
        this.cachedConfigurationItemId = configurationItemId
        this.cachedPaymentInfo = paymentInfo
        intent(transformer = PaymentsScreenViewModelOnReceiptsButtonClickClosure(paymentInfo, configurationItemId))
    }

    private fun showCalendar() {
        intent(transformer = PaymentsScreenViewModelShowCalendarClosure())
    }

    private fun hideCalendar() {
        intent(transformer = PaymentsScreenViewModelHideCalendarClosure())
    }

    private fun onYearMonthPick(date: Date) {
        // The calendar is hidden even when no item id was cached and nothing is loaded.
        hideCalendar()
        cachedConfigurationItemId?.let { loadReceiptsByPeriod(date, it) }
    }

    private fun loadReceiptsByPeriod(date: Date, configurationItemId: Long) {
        // Stops quietly if the cached id no longer matches a cached item, or if that item has no
        // personal account.
        val personalAcc =
            this.cachedConfigurationItems?.find { it.id == configurationItemId }?.personalAccount
                ?: return
        val personalAccountId = personalAcc.id

        val hashAttachment = HashAttachment().apply {
            this.fileHash = ""
            // The name is the month and year formatted with the ru locale, plus .pdf; a date in
            // the third month gives 03, a space, the four-digit year and .pdf.
            this.name =
                SimpleDateFormat("MM yyyy", Locale("ru")).format(date) + ".pdf"
        }
        // A date that cannot be formatted for the server stops the load before any URL is built.
        val chosenDate = DatesHelper.getFormattedServerDate(date) ?: return
        // The URL is built from the enum name of the cached service type, the server-formatted
        // date and the personal account id. Without a cached service type, the function returns
        // before the URL is set or the viewer opens.
        hashAttachment.setAbsoluteUrl(
            getReceiptSmorodinaUrlUseCase.getUrl(
                cachedPaymentInfo?.serviceType?.name ?: return,
                chosenDate,
                personalAccountId
            )
        )
        openPdfViewerScreen(hashAttachment)
    }

    private fun openPdfViewerScreen(hashAttachment: HashAttachment) {
        intent(transformer = PaymentsScreenViewModelOpenPdfViewerScreenClosure(hashAttachment))
    }

    /**
     * Every load error in this class ends here; loading is not retried automatically.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew) {
        intent(transformer = PaymentsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    private fun setServicesListStateEmpty() {
        intent(transformer = PaymentsScreenViewModelSetServicesListStateEmptyClosure())
    }

    /**
     * Indexes outside 0..2 load nothing and leave billsPager as it was.
     */
    private fun loadBillsDependingOnChips() {
        when (cachedFocusedServiceChipsIndex) {
            0 -> loadBills(null)
            1 -> loadBills(listOf(InvoiceStatus.STATUS_PAYMENT_WAITING))
            2 -> loadBills(listOf(InvoiceStatus.STATUS_PAYMENT_EXIST))
        }
    }

    /**
     * Launched without being awaited, so the services summary may refresh after the bills pager
     * has already been replaced.
     */
    private fun loadBillsSummary() {
        viewModelScope.launch {
            val billsSplitPaymentResult = getBillsSplitPaymentUseCase()
            when (billsSplitPaymentResult) {
                is ResponseResult.Success -> {
                    this@PaymentsScreenViewModel.cachedBillsSplitPayment = billsSplitPaymentResult.data
                }

                is ResponseResult.Error -> {
                    //Do nothing
                }
            }
            // Runs after both success and error, so a failed request refreshes the summary from
            // the previous cached value.
            this@PaymentsScreenViewModel.refreshSummaryFragmentsOnServicesTab()
        }
    }
}
