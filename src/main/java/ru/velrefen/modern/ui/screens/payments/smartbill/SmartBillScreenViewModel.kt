/*
 * Backs the smart bill screen: it receives UI events in onEvent and turns them into Orbit intents
 * that reduce SmartBillScreenState or post side effects. The screen must call init first, because
 * every later load reads the configuration item id and payment info that it stores. Loaded data is
 * also kept in the cached fields, so switching tabs or toggling items can rebuild state without
 * another request. Initial loading finishes its first coroutine scope before requesting payment
 * details. After the details arrive, the focused chip decides which of three tabs is shown and
 * whether tariffs or payments must be loaded.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.mappers.toDetailsPaymentsStateList
import ru.velrefen.domain.model.DetailPayment
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.domain.models_old.Tariff
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.repository.payments.PaymentsRepository
import ru.velrefen.domain.repository.payments.TariffsRepository
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.chips.ChipState
import ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs.DetailsPaymentItemState

@HiltViewModel
class SmartBillScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
    private val tariffsRepository: TariffsRepository,
    private val paymentsRepository: PaymentsRepository
) : BaseComposeViewModel<SmartBillScreenEvent>(),
    ContainerHost<SmartBillScreenState, SmartBillScreenSideEffect> {

    /**
     * Set only by init. Null makes the configuration item load, the repeat-payment side effect and
     * onPayClick stop early.
     */
    private var cachedConfigurationItemId: Long? = null
    internal var cachedConfigurationItem: ConfigurationItem? = null
    internal var cachedPaymentInfo: PaymentInfo? = null
    /**
     * Starts with three chips, and only the first is focused. Their order matches positions 0, 1
     * and 2 in onFilterChipClicked: details, accrual rules and payments.
     */
    internal var cachedChipsList: MutableList<ChipState> = mutableListOf(
        ChipState(
            text = UiText.StringResource(R.string.details_payment),
            isFocused = true,
        ),
        ChipState(
            text = UiText.StringResource(R.string.text_accrual_rules),
            isFocused = false,
        ),
        ChipState(
            text = UiText.StringResource(R.string.payments),
            isFocused = false,
        ),
    )
    /**
     * Rebuilt from each details response. Entries are replaced by copies when toggled, so the list
     * must stay mutable.
     */
    internal var cachedDetailsList: MutableList<DetailsPaymentItemState> = mutableListOf()
    /**
     * Empty until the accrual rules tab first loads tariffs. After that the tab is shown from this
     * cache, and onAccrualRuleButtonClick indexes into it.
     */
    internal var cachedTariffs: List<Tariff> = emptyList()
    /**
     * Replaced by a new cached paging flow each time the payments tab is selected. The screen
     * should read it again after the payments tab is shown.
     */
    var paymentsFlow: Flow<PagingData<Payment>> = flow(SmartBillScreenViewModelPaymentsFlowClosure())
    /**
     * The container starts from a default SmartBillScreenState and is given the SavedStateHandle.
     */
    override val container: Container<SmartBillScreenState, SmartBillScreenSideEffect> =
        container<SmartBillScreenState, SmartBillScreenSideEffect>(
            SmartBillScreenState(), savedStateHandle
        )

    override fun onEvent(event: SmartBillScreenEvent) {
        when (event) {
            is SmartBillScreenEvent.OnBackPressed -> onBackPressed()
            is SmartBillScreenEvent.OnCloseErrorDialog -> hideErrorDialog()
            is SmartBillScreenEvent.OnPayClick -> onPayClick()
            is SmartBillScreenEvent.OnChipsClick -> onFilterChipClicked(event.chipsNumber)
            is SmartBillScreenEvent.OnDetailsItemClick -> onDetailsItemClick(event.index)
            is SmartBillScreenEvent.OnAccrualRuleButtonClick -> onAccrualRuleButtonClick(event.index)
            is SmartBillScreenEvent.OnRepeatPaymentClick -> onRepeatPaymentClick(
                event.paymentType,
                event.sum
            )
        }
    }

    /**
     * Stores both arguments before loading starts, because the loading steps read them from the
     * fields and not from parameters.
     */
    fun init(paymentInfo: PaymentInfo?, configurationItemId: Long?) {
        this.cachedConfigurationItemId = configurationItemId
        this.cachedPaymentInfo = paymentInfo

        initialLoading()
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = SmartBillScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = SmartBillScreenViewModelHideErrorDialogClosure())
    }

    /**
     * Running inside viewModelScope means the load is cancelled together with the ViewModel.
     */
    private fun initialLoading() {
        viewModelScope.launch {
            // Details are requested only after the initial scope has completed
            coroutineScope(SmartBillScreenViewModelInitialLoadingClosure1x1(this@SmartBillScreenViewModel))

            loadDetailsPayment()
        }
    }

    /**
     * An unknown paymentType gives a null service type. The sum is parsed and negated into the
     * balance, so a parsed value of 150.0 becomes a balance of -150.0.
     */
    private fun onRepeatPaymentClick(paymentType: String, sum: String) {
        val paymentTypeToRepeat = PaymentInfoServiceType.entries.find { it.name == paymentType }
        val pureSum = StringsHelper.getDoubleValue(sum)
        val paymentInfo = PaymentInfo(paymentTypeToRepeat).apply {
            serviceType = paymentTypeToRepeat
            setBalance(-pureSum)
        }

        // If no configuration item id has been stored, the intent returns without posting the side
        // effect.
        intent {
            postSideEffect(
                SmartBillScreenSideEffect.OnRepeatPayment(
                    cachedConfigurationItemId ?: return@intent,
                    paymentInfo
                )
            )
        }
    }

    /**
     * Only a debtor flag that is true triggers the state update. A missing debtorInfo, or a flag
     * that is false or null, leaves the state unchanged.
     */
    internal suspend fun loadUserInfo() {
        when (val result = getUserInfoUseCase()) {
            is ResponseResult.Success -> {
                val userInfo = result.data as UserInfo
                if (userInfo.debtorInfo != null && userInfo.debtorInfo?.isDebtor == true) {
                    intent(transformer = SmartBillScreenViewModelLoadUserInfoClosure2())
                }
            }
            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
        }
    }

    internal suspend fun loadConfigurationItem() {
        // Runs in the caller's scope, so the initial loading completes only once
        // cachedConfigurationItem is set, before the details that read it are requested.
        coroutineScope {
            // With no stored id, the scope returns at once and cachedConfigurationItem stays null.
            // Because of that, loadDetailsPayment later stops without making a request.
            val result = getConfigurationItemByIdUseCase(
                configurationItemId = cachedConfigurationItemId ?: return@coroutineScope
            )

            when (result) {
                is ResponseResult.Success -> {
                    cachedConfigurationItem = result.data as ConfigurationItem
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * Requests details for the personal account, using a date derived from the current time. It
     * returns silently when the account id or the date is missing, or when the success data is not
     * a DetailPayment.
     */
    private fun loadDetailsPayment() {
        viewModelScope.launch {
            val result = tariffsRepository.loadDetailsPayment(
                personalAccountId = cachedConfigurationItem?.personalAccount?.id ?: return@launch,
                date = DatesHelper.getDateForRequestDetail(Date()) ?: return@launch,
            )
            when (result) {
                is ResponseResult.Success -> {
                    val detailsPayment = result.data as? DetailPayment ?: return@launch
                    onDetailsPaymentLoaded(detailsPayment)
                }

                is ResponseResult.Error -> {
                    showErrorDialog(result.error)
                }
            }
        }
    }

    /**
     * cachedDetailsList is refreshed before the reduce, and the focused chip is then re-applied.
     * With the default chips this re-shows the details tab. If no chip is focused, indexOfFirst
     * returns -1, which clears focus from every chip and shows no tab.
     */
    private fun onDetailsPaymentLoaded(detailPayment: DetailPayment) {
        cachedDetailsList = detailPayment.chargeDetails.toDetailsPaymentsStateList().toMutableList()

        intent {
            reduce(SmartBillScreenViewModelOnDetailsPaymentLoadedClosure1x1(this@SmartBillScreenViewModel, detailPayment))
        }

        val selectedChipsIndex = cachedChipsList.indexOfFirst { it.isFocused }
        onFilterChipClicked(selectedChipsIndex)
    }

    /**
     * The fields are copied into locals so the null checks smart-cast. If either value is missing,
     * an error dialog built with a default ErrorModelNew is shown instead.
     */
    private fun onPayClick() {
        val cachedConfigurationItemId = cachedConfigurationItemId
        val cachedPaymentInfo = cachedPaymentInfo
        if (cachedConfigurationItemId == null || cachedPaymentInfo == null) {
            showErrorDialog(ErrorModelNew())
            return
        }

        intent(
            transformer = SmartBillScreenViewModelOnPayClickClosure(
                cachedConfigurationItemId, cachedPaymentInfo
            )
        )
    }

    /**
     * Only the entry at the given index flips isExpanded. For example, index 1 in a list of three
     * toggles only that entry. An index out of range changes nothing, but the details tab is still
     * refreshed.
     */
    private fun onDetailsItemClick(detailsItemIndex: Int) {
        if (cachedDetailsList.isEmpty()) {
            return
        }

        cachedDetailsList.forEachIndexed { index, _ ->
            if (index == detailsItemIndex) {
                cachedDetailsList[index] = cachedDetailsList[index].copy(
                    isExpanded = !cachedDetailsList[index].isExpanded
                )
            }
        }

        showDetailingTab()
    }

    /**
     * The index must lie within cachedTariffs, which is filled only after the accrual rules tab
     * has loaded.
     */
    private fun onAccrualRuleButtonClick(index: Int) {
        val tariffId = cachedTariffs[index].id

        intent(transformer = SmartBillScreenViewModelOnAccrualRuleButtonClickClosure(tariffId))
    }

    /**
     * A position from 0 to 2 leaves exactly one chip focused. Any other value unfocuses every chip
     * and matches no tab branch. The chip state is pushed before the tab, so the selection updates
     * even while a tab is still loading.
     */
    private fun onFilterChipClicked(chipsPosition: Int) {
        if (cachedChipsList.isEmpty()) {
            return
        }

        cachedChipsList.forEachIndexed { index, _ ->
            if (index == chipsPosition) {
                cachedChipsList[index] = cachedChipsList[index].copy(isFocused = true)
            } else {
                cachedChipsList[index] = cachedChipsList[index].copy(isFocused = false)
            }
        }

        showChipsList()

        when (chipsPosition) {
            0 -> {
                showDetailingTab()
            }

            1 -> {
                // Tariffs are fetched only while the cache is empty. After one successful load,
                // switching back to this tab is served from memory.
                if (cachedTariffs.isNotEmpty()) {
                    showAccrualRulesTab()
                } else {
                    loadAccrualRulesTab()
                }
            }

            2 -> {
                loadPaymentsTab()
            }
        }
    }

    /**
     * If the success data is not a list, the cache stays unchanged and the tab is not shown. Null
     * entries are dropped before caching.
     */
    private fun loadAccrualRulesTab() {
        viewModelScope.launch {
            val tariffsResult = tariffsRepository.loadTariffs()
            when (tariffsResult) {
                is ResponseResult.Success -> {
                    cachedTariffs =
                        (tariffsResult.data as? List<Tariff>)?.filterNotNull() ?: return@launch
                    showAccrualRulesTab()
                }

                is ResponseResult.Error -> {
                    showErrorDialog(tariffsResult.error)
                }
            }
        }
    }

    /**
     * Needs both a personal account id and a service type; without either, nothing is loaded and
     * the tab is not shown.
     */
    private fun loadPaymentsTab() {
        val housePublicDataId = cachedConfigurationItem?.personalAccount?.id ?: return
        val serviceType = cachedPaymentInfo?.serviceType ?: return

        // cachedIn(viewModelScope) shares the loaded pages among collectors for as long as the
        // ViewModel lives. Each selection of the tab still builds a new flow.
        paymentsFlow = paymentsRepository.loadUtilitiesAndTicketsPayments(
            personalAccountId = housePublicDataId,
            serviceTypes = listOf(serviceType.name),
        ).cachedIn(viewModelScope)

        showPaymentsTab()
    }

    private fun showDetailingTab() {
        intent {
            reduce(SmartBillScreenViewModelShowDetailingTabClosure1x1(this@SmartBillScreenViewModel))
        }
    }

    private fun showAccrualRulesTab() {
        intent {
            reduce(SmartBillScreenViewModelShowAccrualRulesTabClosure1x1(this@SmartBillScreenViewModel))
        }
    }

    private fun showPaymentsTab() {
        intent(transformer = SmartBillScreenViewModelShowPaymentsTabClosure())
    }

    private fun showChipsList() {
        intent {
            reduce(SmartBillScreenViewModelShowChipsListClosure1x1(this@SmartBillScreenViewModel))
        }
    }

    private fun onBackPressed() {
        intent(transformer = SmartBillScreenViewModelOnBackPressedClosure())
    }
}
