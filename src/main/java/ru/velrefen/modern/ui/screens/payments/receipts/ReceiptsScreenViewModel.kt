/*
 * Drives a payments screen with two tabs: monthly receipts grouped by year, and an
 * operation-history ("details") list also grouped by year, with UI state held in an Orbit
 * container. Loading is a chain in which each step runs only after the previous one succeeds. init
 * caches the payment info, then the configuration item, the user info and the first receipt are
 * fetched in turn; any Error shows the error dialog and ends the chain. Each year list runs from
 * the earlier of the user-creation year and the first-receipt year up to the current year.
 * Clicking a year collapses it if it is expanded; otherwise the year is marked loading and its
 * items are fetched in viewModelScope, and the loaded-callbacks merge the items back into the
 * cached lists that mirror the state.
 */
package ru.velrefen.modern.ui.screens.payments.receipts

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.PersonalAccountReceipt
import ru.velrefen.data.model.YearItemDataView
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.TurnoverStatement
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.repository.payments.PaymentsRepository
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.payments.GetExpandedYearListItemUseCase
import ru.velrefen.domain.usecase.payments.GetLoadingYearListItemUseCase
import ru.velrefen.domain.usecase.payments.GetUserCreationDateUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.DatesHelper

@HiltViewModel
class ReceiptsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    internal val paymentsRepository: PaymentsRepository,
    private val getUserCreationDateUseCase: GetUserCreationDateUseCase,
    private val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
    private val getExpandedYearListItemUseCase: GetExpandedYearListItemUseCase,
    private val getLoadingYearListItemUseCase: GetLoadingYearListItemUseCase
) : BaseComposeViewModel<ReceiptsScreenEvent>(),
    ContainerHost<ReceiptsScreenState, ReceiptsScreenSideEffect> {

    /**
     * Orbit's container overload taking savedStateHandle lets screen state be restored along with
     * the ViewModel, starting from a default ReceiptsScreenState.
     */
    override val container = container<ReceiptsScreenState, ReceiptsScreenSideEffect>(
        ReceiptsScreenState(), savedStateHandle
    )

    /**
     * These caches are filled by the loading chain and stay null until their step succeeds.
     * Several are internal so the helper objects that receive this view model can reach them.
     */
    internal var cachedConfigurationItem: ConfigurationItem? = null
    /**
     * Set from the first element of the first-receipt response. While it is null,
     * cachedFirstReceiptYear falls back to the current year.
     */
    private var cachedFirstReceiptDate: Date? = null
    internal var cachedPaymentInfo: PaymentInfo? = null
    private var cachedUserInfo: UserInfo? = null
    /**
     * This list is cleared in setReceiptsYearsList and replaced by a fresh mutable copy after each
     * expansion, so later clicks see the latest expanded state.
     */
    internal var cachedReceiptsYearsList = mutableListOf<YearItemDataView<PersonalAccountReceipt>>()
    /**
     * While this list is empty, the details tab is treated as never loaded, so the first tab click
     * triggers checkDetailsList.
     */
    internal var cachedDetailsYearsList = mutableListOf<YearItemDataView<TurnoverStatement>>()

    /**
     * For example, a first receipt dated in 2020 gives 2020. With no cached date the current year
     * is used, so taking the min with the creation year then simply yields the creation year.
     */
    private val cachedFirstReceiptYear: Int
        get() {
            cachedFirstReceiptDate?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                return calendar.get(Calendar.YEAR)
            }
            return Calendar.getInstance().get(Calendar.YEAR)
        }

    /**
     * A null paymentInfo is ignored entirely. A null configurationItemId caches the payment info
     * but starts no loading; each call with an id relaunches the whole chain.
     */
    fun init(paymentInfo: PaymentInfo?, configurationItemId: Long?) {
        if (paymentInfo == null)
            return
        cachedPaymentInfo = paymentInfo
        configurationItemId?.let {
            initialLoading(it)
        }
    }

    override fun onEvent(event: ReceiptsScreenEvent) {
        when (event) {
            is ReceiptsScreenEvent.OnMonthReceiptClicked -> openPdfViewerScreen(event.receipt)
            is ReceiptsScreenEvent.OnReceiptsYearClicked -> onReceiptsYearClicked(event.year)
            is ReceiptsScreenEvent.OnDetailsYearClicked -> onDetailsYearClicked(event.year)
            is ReceiptsScreenEvent.OnDetailsTabClicked -> loadDetailsTab()
            is ReceiptsScreenEvent.OnDetailsPayClicked -> onPayClicked(event.balance)
            is ReceiptsScreenEvent.OnBackPressed -> onBackPressed()
            is ReceiptsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    /**
     * errorModel may be null. It is wrapped in a transformer and run through Orbit's intent.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = ReceiptsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = ReceiptsScreenViewModelHideErrorDialogClosure())
    }

    /**
     * This is the first step of the chain, and the later suspend steps run inside this same
     * coroutine.
     */
    private fun initialLoading(configurationItemId: Long) {
        viewModelScope.launch {
            when (val result = getConfigurationItemByIdUseCase(configurationItemId)) {
                is ResponseResult.Success -> {
                    cachedConfigurationItem = result.data
                    loadUserInfo()
                }

                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    /**
     * The user info is needed later for the user creation date that bounds the year lists.
     */
    private suspend fun loadUserInfo() {
        when (val result = getUserInfoUseCase()) {
            is ResponseResult.Success -> {
                cachedUserInfo = result.data
                checkReceiptsList()
            }

            is ResponseResult.Error -> showErrorDialog(result.error)
        }
    }

    private suspend fun checkReceiptsList() {
        // Without a personal account the chain stops silently, with no error dialog and no state
        // change. A missing service type is sent as an empty string.
        val personalAccountId = cachedConfigurationItem?.personalAccount?.id ?: return
        val result = paymentsRepository.getFirstReceipt(
            personalAccountId, cachedPaymentInfo?.serviceType?.name ?: ""
        )
        when (result) {
            is ResponseResult.Success -> {
                // Only an explicitly empty list shows the empty screen. Null data goes to the else
                // branch, leaves the first-receipt date null, and so the year range starts from
                // the creation year.
                if (result.data?.isEmpty() == true)
                    showReceiptsListEmptyScreen()
                else {
                    cachedFirstReceiptDate = result.data?.get(0)?.getReceiptDate()
                    setReceiptsYearsList()
                }
            }

            is ResponseResult.Error -> showErrorDialog(result.error)
        }
    }

    private fun setReceiptsYearsList() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // The list is cleared first. If initDates returns null, no intent is posted and the list
        // stays empty.
        cachedReceiptsYearsList.clear()
        DatesHelper.initDates(getUserCreationDateUseCase.getDate(cachedUserInfo?.user?.createdDate))?.also { userCreationDate ->
            calendar.time = userCreationDate
            // For example, a user created in 2018 with a first receipt in 2020 gets firstYear =
            // 2018; with the current year 2024 the range covers 2018 through 2024.
            val firstYear = min(calendar.get(Calendar.YEAR), cachedFirstReceiptYear)
            intent(transformer = ReceiptsScreenViewModelSetReceiptsYearsListClosure1x1(firstYear, currentYear, this))
        }
    }

    private fun setDetailsYearList() {
        // This transformer runs before the id check, so it is applied even when no configuration
        // item is cached.
        intent(transformer = ReceiptsScreenViewModelSetDetailsYearListClosure())
        val configurationItemId = cachedConfigurationItem?.id ?: return
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        DatesHelper.initDates(
            getUserCreationDateUseCase.getDate(cachedUserInfo?.user?.createdDate)
        )?.also { userCreationDate ->
            calendar.time = userCreationDate
            val firstYear = min(calendar.get(Calendar.YEAR), cachedFirstReceiptYear)
            intent {
                reduce(
                    ReceiptsScreenViewModelSetDetailsYearListClosure2x1(
                        firstYear, currentYear, this@ReceiptsScreenViewModel, configurationItemId
                    )
                )
                // This relies on the reduce above having populated cachedDetailsYearsList, so its
                // first entry is the year expanded automatically.
                getDetailsList(cachedDetailsYearsList[0].year)
            }
        }
    }

    /**
     * This works in two phases. The use case marks clickedYear as loading, reduce applies that
     * result, and then the fetch for that year is launched. It returns early if the payment info
     * or personal account is missing.
     */
    internal fun getReceiptsList(clickedYear: Int) {
        val paymentInfo = cachedPaymentInfo ?: return
        val personalAccount = cachedConfigurationItem?.personalAccount ?: return
        when (val result = getLoadingYearListItemUseCase(clickedYear, cachedReceiptsYearsList)) {
            is ResponseResult.Error -> showErrorDialog(result.error)
            is ResponseResult.Success -> {
                intent {
                    reduce(ReceiptsScreenViewModelGetReceiptsListClosure1x1(this@ReceiptsScreenViewModel, result))
                    // The fetch is launched in viewModelScope instead of running in the intent
                    // body, with the account, payment info and year passed to the block.
                    viewModelScope.launch(
                        block = ReceiptsScreenViewModelGetReceiptsListClosure1x2(
                            this@ReceiptsScreenViewModel, personalAccount, paymentInfo, clickedYear
                        )
                    )
                }
            }
        }
    }

    internal fun showReceiptsListEmptyScreen() {
        intent {
            // With no service type, return@intent leaves the state untouched.
            val paymentType = cachedPaymentInfo?.serviceType ?: return@intent
            reduce(ReceiptsScreenViewModelShowReceiptsListEmptyScreenClosure1x1(paymentType, this@ReceiptsScreenViewModel))
        }
    }

    /**
     * The true flag expands clickedYear with receiptsList. The cache is then replaced with a
     * mutable copy so onReceiptsYearClicked sees the year as expanded.
     */
    internal fun onReceiptsLoaded(clickedYear: Int, receiptsList: List<PersonalAccountReceipt>) {
        intent {
            when (val result = getExpandedYearListItemUseCase(
                true, clickedYear, cachedReceiptsYearsList, receiptsList
            )) {
                is ResponseResult.Error -> showErrorDialog(result.error)
                is ResponseResult.Success -> {
                    reduce(ReceiptsScreenViewModelOnReceiptsLoadedClosure1x1(result))
                    cachedReceiptsYearsList = result.data.toMutableList()
                }
            }
        }
    }

    private fun getDetailsList(clickedYear: Int) {
        val paymentInfo = cachedPaymentInfo ?: return
        val personalAccount = cachedConfigurationItem?.personalAccount ?: return
        // All three values must be present; otherwise the click does nothing.
        val paymentType = cachedPaymentInfo?.serviceType ?: return
        when (val result = getLoadingYearListItemUseCase(clickedYear, cachedDetailsYearsList)) {
            is ResponseResult.Error -> showErrorDialog(result.error)
            is ResponseResult.Success -> {
                intent {
                    // The cache is replaced before the reduce, so the transformer and later clicks
                    // see the loading state.
                    cachedDetailsYearsList = result.data.toMutableList()
                    reduce(ReceiptsScreenViewModelGetDetailsListClosure1x1(paymentType, this@ReceiptsScreenViewModel))
                    viewModelScope.launch(
                        block = ReceiptsScreenViewModelGetDetailsListClosure1x2(
                            this@ReceiptsScreenViewModel, personalAccount, paymentInfo, clickedYear
                        )
                    )
                }
            }
        }
    }

    internal fun showDetailsListEmptyScreen() {
        intent {
            val paymentType = cachedPaymentInfo?.serviceType ?: return@intent
            reduce(ReceiptsScreenViewModelShowDetailsListEmptyScreenClosure1x1(paymentType, this@ReceiptsScreenViewModel))
        }
    }

    /**
     * This mirrors onReceiptsLoaded for the details list: it expands clickedYear with detailsList
     * and replaces the cache.
     */
    internal fun onOperationHistoryLoaded(clickedYear: Int, detailsList: List<TurnoverStatement>) {
        intent {
            when (val result = getExpandedYearListItemUseCase(
                true, clickedYear, cachedDetailsYearsList, detailsList
            )) {
                is ResponseResult.Error -> showErrorDialog(result.error)
                is ResponseResult.Success -> {
                    reduce(ReceiptsScreenViewModelOnOperationHistoryLoadedClosure1x1(result))
                    cachedDetailsYearsList = result.data.toMutableList()
                }
            }
        }
    }

    /**
     * Passing false with no items asks the use case for a collapsed version of clickedYear. The
     * result goes to the transformer together with this view model.
     */
    private fun hideReceiptsClickedYear(clickedYear: Int) {
        when (val result = getExpandedYearListItemUseCase(
            false, clickedYear, cachedReceiptsYearsList
        )) {
            is ResponseResult.Error -> showErrorDialog(result.error)
            is ResponseResult.Success -> intent {
                reduce(ReceiptsScreenViewModelHideReceiptsClickedYearClosure1x1(this@ReceiptsScreenViewModel, result))
            }
        }
    }

    private fun hideDetailsClickedYear(clickedYear: Int) {
        when (val result = getExpandedYearListItemUseCase(
            false, clickedYear, cachedDetailsYearsList
        )) {
            is ResponseResult.Error -> showErrorDialog(result.error)
            is ResponseResult.Success -> intent {
                reduce(ReceiptsScreenViewModelHideDetailsClickedYearClosure1x1(this@ReceiptsScreenViewModel, result))
            }
        }
    }

    private fun openPdfViewerScreen(receipt: PersonalAccountReceipt) {
        // Receipts without a file are ignored. setReceiptUrl is applied to the file before the
        // transformer that opens the viewer.
        val receiptFile = receipt.receiptFile ?: return
        receiptFile.setReceiptUrl()
        intent(transformer = ReceiptsScreenViewModelOpenPdfViewerScreenClosure(receiptFile))
    }

    private fun onReceiptsYearClicked(clickedYear: Int) {
        val clickedYearItem = cachedReceiptsYearsList.firstOrNull { it.year == clickedYear }
        // The click toggles the year. If 2022 is expanded it collapses; if it is collapsed or
        // missing from the list, its receipts are loaded.
        if (clickedYearItem?.state?.isExpanded == true)
            hideReceiptsClickedYear(clickedYear)
        else
            getReceiptsList(clickedYear)
    }

    private fun onDetailsYearClicked(clickedYear: Int) {
        val clickedYearItem = cachedDetailsYearsList.firstOrNull { it.year == clickedYear }
        if (clickedYearItem?.state?.isExpanded == true)
            hideDetailsClickedYear(clickedYear)
        else
            getDetailsList(clickedYear)
    }

    private fun loadDetailsTab() {
        // Only the first visit loads the tab; later tab clicks keep the cached list.
        if (cachedDetailsYearsList.isEmpty())
            checkDetailsList()
    }

    private fun checkDetailsList() {
        viewModelScope.launch {
            // This holds the personal account id, the same one checkReceiptsList uses, not the
            // configuration item's id.
            val configurationItemId = cachedConfigurationItem?.personalAccount?.id ?: return@launch
            when (val result = paymentsRepository.getOperationHistoryCount(
                configurationItemId, cachedPaymentInfo?.serviceType?.name ?: ""
            )) {
                is ResponseResult.Success -> {
                    // A count of zero shows the empty screen, and any other count builds the year
                    // list.
                    if (result.data == 0)
                        showDetailsListEmptyScreen()
                    else
                        setDetailsYearList()
                }

                is ResponseResult.Error -> showErrorDialog(result.error)
            }
        }
    }

    private fun onPayClicked(balance: Double) {
        // The balance is written into the cached PaymentInfo itself before it is handed on.
        // Nothing happens when no payment info is cached.
        cachedPaymentInfo?.also {
            it.setBalance(balance)
            intent(transformer = ReceiptsScreenViewModelOnPayClickedClosure(it, this@ReceiptsScreenViewModel))
        }
    }

    private fun onBackPressed() {
        intent(transformer = ReceiptsScreenViewModelOnBackPressedClosure())
    }
}
