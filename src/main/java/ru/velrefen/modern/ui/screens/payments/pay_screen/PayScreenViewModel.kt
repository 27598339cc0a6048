/*
 * Runs the payment screen. init copies the incoming payment data into mutable cached fields and
 * picks a load path by service type. Single-payment types go through loadRegularPaymentScreen.
 * Bulk and split types go through loadPaymentData, which runs four jobs in parallel, waits for all
 * of them, and then resolves terminal settings. onTerminalSettingsLoaded builds the insurance
 * check boxes, and initAllFragments derives sums, commission and labels from the caches into the
 * Orbit state. UI events enter through onEvent and become Orbit intents that reduce state or post
 * side effects. Most methods read the caches that init fills, so init has to run first.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.core.presentation.events.GlobalEvent
import ru.velrefen.core.presentation.events.GlobalEventProvider
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.ActionBannerTextLink
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentSystem
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.models_old.user.UserInfo
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.payments.CanUserChangeSumUseCase
import ru.velrefen.domain.usecase.payments.GetActionBannerVskUseCase
import ru.velrefen.domain.usecase.payments.GetBaseTerminalUseCase
import ru.velrefen.domain.usecase.payments.GetInsuranceTerminalUseCase
import ru.velrefen.domain.usecase.payments.GetRepairTerminalSettingsUseCase
import ru.velrefen.domain.usecase.payments.GetServiceListForFastServicesForUtilitiesUseCase
import ru.velrefen.domain.usecase.payments.GetUtilitiesTerminalSettingsUseCase
import ru.velrefen.domain.usecase.payments.TotalSumValidationUseCase
import ru.velrefen.domain.usecase.services.GetServicesForUtilitiesUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.features.banners.domain.model.BannerSection
import ru.velrefen.modern.features.splitpayments.domain.model.SplitPaymentInfo
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetAllInsuranceCheckBoxCheckedUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetCheckBoxesListUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetCheckBoxesUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetCommissionValueUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetConfigurationItemsIdWithInsuranceUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetInsuranceCheckBoxCheckedUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetInsuranceSumUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetResultServiceTypeUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetResultSumUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.IsAnyInsuranceCheckedUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.IsInsuranceOffersShownUseCase
import ru.velrefen.modern.features.splitpayments.domain.usecase.IsInsurancesCheckBoxesShownUseCase
import ru.velrefen.modern.features.splitpayments.presentation.model.InsuranceCheckBoxType
import ru.velrefen.modern.features.splitpayments.presentation.ui.components.InsuranceCheckBoxItemState
import ru.velrefen.modern.ui.screens.base.interfaces.ModalBottomSheetVMOperations

/**
 * Hilt injects the use cases. The ones declared internal rather than private can be reached from
 * other code in the same module, not only from this class. The class acts as the Orbit container
 * host for PayScreenState and PayScreenSideEffect, and it implements the modal bottom sheet
 * operations.
 */
@HiltViewModel
class PayScreenViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getUtilitiesTerminalSettingsUseCase: GetUtilitiesTerminalSettingsUseCase,
    private val getRepairTerminalSettingsUseCase: GetRepairTerminalSettingsUseCase,
    private val getActionBannerVskUseCase: GetActionBannerVskUseCase,
    internal val getInsuranceTerminalUseCase: GetInsuranceTerminalUseCase,
    private val getBaseTerminalUseCase: GetBaseTerminalUseCase,
    internal val canUserChangeSumUseCase: CanUserChangeSumUseCase,
    internal val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
    internal val totalSumValidationUseCase: TotalSumValidationUseCase,
    private val getServiceListForFastServicesForUtilitiesUseCase: GetServiceListForFastServicesForUtilitiesUseCase,
    internal val getAllInsuranceCheckBoxCheckedUseCase: GetAllInsuranceCheckBoxCheckedUseCase,
    internal val getInsuranceCheckBoxCheckedUseCase: GetInsuranceCheckBoxCheckedUseCase,
    internal val getTotalSumUseCase: GetResultSumUseCase,
    private val getCheckBoxesListUseCase: GetCheckBoxesListUseCase,
    private val getCheckBoxesUseCase: GetCheckBoxesUseCase,
    internal val isAnyInsuranceCheckedUseCase: IsAnyInsuranceCheckedUseCase,
    internal val isInsurancesCheckBoxesShownUseCase: IsInsurancesCheckBoxesShownUseCase,
    internal val getInsuranceSumUseCase: GetInsuranceSumUseCase,
    internal val getCommissionValueUseCase: GetCommissionValueUseCase,
    private val getConfigurationItemsIdWithInsuranceUseCase: GetConfigurationItemsIdWithInsuranceUseCase,
    private val getResultServiceTypeUseCase: GetResultServiceTypeUseCase,
    internal val isInsuranceOffersShownUseCase: IsInsuranceOffersShownUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase,
    private val getServicesForUtilitiesUseCase: GetServicesForUtilitiesUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<PayScreenEvent>(),
    ContainerHost<PayScreenState, PayScreenSideEffect>,
    ModalBottomSheetVMOperations {

    // Orbit's ViewModel container is given the SavedStateHandle, so state can be restored from it.
    // A fresh screen starts from the default PayScreenState.
    override val container: Container<PayScreenState, PayScreenSideEffect> =
        container<PayScreenState, PayScreenSideEffect>(
            initialState = PayScreenState(),
            savedStateHandle = savedStateHandle
        )

    // All parameters may be null. areAllDebtsRepair becomes false, and a null paymentInfo becomes
    // a PaymentInfo with a null service type and zero balances. That null type falls to the else
    // branch below and shows an error dialog.
    fun init(
        autoPayment: AutoPayment?,
        paymentInfo: PaymentInfo?,
        clientTerminal: ClientTerminal?,
        configurationItemId: Long?,
        invoice: Invoice?,
        areAllDebtsRepair: Boolean?,
    ) {
        this.areAllDebtsRepair = areAllDebtsRepair ?: false
        cachedClientTerminal = clientTerminal
        // A new PaymentInfo is built, so later writes to balance, rebill, email, payment system
        // and service type go to this copy and not to the caller's object. For example, a null
        // paymentInfo gives balance 0L, 0.0, rebill false and an empty email.
        cachedPaymentInfo = PaymentInfo(
            paymentInfo?.serviceType,
            paymentInfo?.paymentSystem,
            paymentInfo?.getBalance() ?: 0L,
            paymentInfo?.getBalanceDouble() ?: 0.0,
            paymentInfo?.rebill ?: false,
            paymentInfo?.email ?: "",
            paymentInfo?.splitAdditionalInfo,
        )
        cachedAutoPayment = autoPayment
        cachedInvoice = invoice
        // The sum starts at the absolute balance.
        cachedSum = paymentInfo?.absoluteBalanceDouble ?: 0.0
        // Five single-payment types log PaymentsPay and take the regular path. Five bulk or split
        // types log PaymentsPayAll and take the parallel path. Any other value, including null,
        // only shows an error dialog with a null model.
        when (paymentInfo?.serviceType) {
            PaymentInfoServiceType.UTILITIES,
            PaymentInfoServiceType.REPAIR,
            PaymentInfoServiceType.UTILITIES_WITH_INSURANCE,
            PaymentInfoServiceType.INVOICE,
            PaymentInfoServiceType.OPEN_REQUISITES -> {
                AnalyticsHelper.trackEvent(AppEvent.PaymentsPay())
                loadRegularPaymentScreen(configurationItemId)
            }

            PaymentInfoServiceType.BULK_UTILITIES_PAYMENT,
            PaymentInfoServiceType.BULK_REPAIR_PAYMENT,
            PaymentInfoServiceType.BULK_TOTAL_PAYMENT,
            PaymentInfoServiceType.SPLIT_INVOICE,
            PaymentInfoServiceType.SPLIT_TOTAL -> {
                AnalyticsHelper.trackEvent(AppEvent.PaymentsPayAll())
                loadPaymentData()
            }

            else -> showErrorDialog(null)
        }
    }

    // Routes each screen event to one handler. The when is exhaustive over PayScreenEvent, so
    // adding an event subtype requires a branch here.
    override fun onEvent(event: PayScreenEvent) {
        when (event) {
            is PayScreenEvent.OnBackPressed -> backPressed()
            is PayScreenEvent.OnPayClicked -> onPayClicked()
            is PayScreenEvent.OnSumChanged -> setSum(event.newValue)
            is PayScreenEvent.OnInsuranceChecked -> setInsuranceChecker(event.isChecked)
            is PayScreenEvent.OnPaymentOfferClick -> onPaymentOfferClick(event.url)
            is PayScreenEvent.OnPaymentResult -> onPaymentResult(event)
            is PayScreenEvent.OnHidePaymentSuccessDialog -> onHidePaymentSuccessDialog()
            is PayScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is PayScreenEvent.OnToAllServicesClick -> onToAllServicesClick()
            is PayScreenEvent.OnUtilitiesServiceClick -> onUtilitiesServiceClick(
                event.serviceId,
                event.isServiceNull,
                event.isServiceKpp,
                event.isServiceCategory,
                event.hasServiceImportantDescription
            )

            is PayScreenEvent.OnSplitInsuranceChecked -> onSplitInsuranceChecked(
                event.configurationItemId,
                event.type,
                event.checked
            )

            is PayScreenEvent.OnServicesModalBottomSheetDismiss -> hideModalBottomSheet()
            is PayScreenEvent.OnActionBannerNoButtonClick -> onActionBannerButtonClick(event.link)
            is PayScreenEvent.OnHideActionBanner -> hideActionBanner()
        }
    }

    // Runs the transformer as an Orbit intent. A null error model is accepted, as init and
    // onTerminalSettingsLoaded pass one.
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = PayScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent(transformer = PayScreenViewModelHideErrorDialogClosure())
    }

    override fun showModalBottomSheet() {
        intent { this.showModalBottomSheet() }
    }

    // The sheet is reduced away first, and then backPressed starts its own intent. As a result,
    // dismissing the services sheet also navigates back.
    override fun hideModalBottomSheet() {
        intent {
            reduce(PayScreenViewModelHideModalBottomSheetClosure1x1)
            backPressed()
        }
    }

    // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
    private fun loadRegularPaymentScreen(configurationItemId: Long?) {
        viewModelScope.launch(
            block = PayScreenViewModelLoadRegularPaymentScreenClosure(configurationItemId, this)
        )
    }

    // The four jobs are children of the outer coroutine and run concurrently. joinAll holds
    // terminal loading until every one has finished. Under structured concurrency, an uncaught
    // exception in any of them cancels the outer coroutine, so the terminal step does not run.
    internal fun loadPaymentData() {
        viewModelScope.launch {
            listOf(
                launch(block = PayScreenViewModelLoadPaymentDataJobsClosure1x1(this@PayScreenViewModel)),
                launch(block = PayScreenViewModelLoadPaymentDataJobsClosure1x2(this@PayScreenViewModel)),
                launch(block = PayScreenViewModelLoadPaymentDataJobsClosure1x3(this@PayScreenViewModel)),
                launch(block = PayScreenViewModelLoadPaymentDataJobsClosure1x4(this@PayScreenViewModel)),
            ).joinAll()
            // Runs only after the four jobs. The callback closure receives both the ViewModel and
            // the outer CoroutineScope.
            this@PayScreenViewModel.loadTerminalSettingsRbs(
                PayScreenViewModelLoadPaymentDataClosure1x1(this@PayScreenViewModel, this)
            )
        }
    }

    // Stores the insurance terminal, which may be null, before any branch runs;
    // onTerminalSettingsLoaded reads it from the cache. For SPLIT_TOTAL, the base terminal is
    // fetched and replaces cachedClientTerminal when it returns data. On a fetch error, the
    // earlier client terminal is kept and loading continues.
    internal suspend fun onInsuranceTerminalLoaded(
        insuranceTerminal: ClientTerminal?
    ) {
        cachedInsuranceTerminal = insuranceTerminal
        when (cachedPaymentInfo?.serviceType) {
            PaymentInfoServiceType.SPLIT_TOTAL -> {
                when (val result = getBaseTerminalUseCase()) {
                    is ResponseResult.Success -> {
                        result.data?.let {
                            cachedClientTerminal = it
                            onTerminalSettingsLoaded()
                        }
                    }

                    is ResponseResult.Error -> {
                        onTerminalSettingsLoaded()
                    }
                }
            }

            else -> {
                onTerminalSettingsLoaded()
            }
        }
    }

    // Fills cachedUtilitiesServices from the utilities services, filtered by the fast-services use
    // case. A success with no data leaves the cache null, and an error shows the error dialog.
    internal suspend fun loadFastServices() {
        when (val result = getServicesForUtilitiesUseCase()) {
            is ResponseResult.Success -> {
                result.data?.let { data ->
                    cachedUtilitiesServices = getServiceListForFastServicesForUtilitiesUseCase.getList(data)
                }
            }
            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
        }
    }

    // Null or empty means onHidePaymentSuccessDialog skips the fast-services prompt and goes back
    // instead.
    internal var cachedUtilitiesServices: List<Service>? = null
    internal var cachedConfigurationItem: ConfigurationItem? = null
    // Starts empty. The single-payment path replaces it with a one-element list, and both
    // canUserChangeSum and the commission check read it.
    internal var cachedCheckBoxStates = listOf<InsuranceCheckBoxItemState>()
    // Holds the copy made in init. setRebill, loadUserInfo, initAllFragments, onPayClicked and
    // showInvoicePaymentActivity all mutate it in place.
    internal var cachedPaymentInfo: PaymentInfo? = null
    private var cachedAutoPayment: AutoPayment? = null
    private var cachedInvoice: Invoice? = null
    internal var cachedProperties: Properties? = null
    private var cachedUserInfo: UserInfo? = null
    internal var cachedInsuranceTerminal: ClientTerminal? = null
    internal var cachedClientTerminal: ClientTerminal? = null
    // Set to the absolute balance in init. onPayClicked uses it as the base sum for the total.
    internal var cachedSum = 0.0
    // When true, the bulk path skips building insurance check boxes even if an insurance terminal
    // is present.
    private var areAllDebtsRepair = false

    // Without an auto payment, rebill keeps the value copied in init. With one, rebill mirrors its
    // isOn flag.
    internal fun setRebill() {
        val autoPayment = cachedAutoPayment ?: return
        cachedPaymentInfo?.rebill = autoPayment.isOn
    }

    // Finishes loading by building the insurance check box states, when an insurance terminal
    // exists, and then the screen state. For single types, a check box needs
    // cachedConfigurationItem. When that item is null, the method returns before initAllFragments.
    internal fun onTerminalSettingsLoaded() {
        val insuranceTerminal = cachedInsuranceTerminal
        when (cachedPaymentInfo?.serviceType) {
            PaymentInfoServiceType.UTILITIES,
            PaymentInfoServiceType.UTILITIES_WITH_INSURANCE,
            PaymentInfoServiceType.INVOICE,
            PaymentInfoServiceType.REPAIR,
            PaymentInfoServiceType.OPEN_REQUISITES -> {
                if (insuranceTerminal != null) {
                    val configurationItem = cachedConfigurationItem ?: return
                    cachedCheckBoxStates =
                        listOf(getCheckBoxesUseCase(insuranceTerminal, configurationItem))
                }
                initAllFragments()
            }

            // Bulk types and SPLIT_TOTAL build one check box per account through the list use
            // case. That use case gets two closures as callbacks instead of a direct call to
            // initAllFragments.
            PaymentInfoServiceType.BULK_UTILITIES_PAYMENT,
            PaymentInfoServiceType.BULK_REPAIR_PAYMENT,
            PaymentInfoServiceType.BULK_TOTAL_PAYMENT,
            PaymentInfoServiceType.SPLIT_TOTAL -> {
                // Insurance is offered only when an insurance terminal was loaded and not all
                // debts are repair; otherwise the screen is built at once.
                if (insuranceTerminal != null && !areAllDebtsRepair) {
                    viewModelScope.launch {
                        // serviceType is read again when the coroutine runs. If it has become
                        // null, the coroutine ends without building the screen.
                        getCheckBoxesListUseCase(
                            cachedPaymentInfo?.serviceType
                                ?: return@launch,
                            insuranceTerminal,
                            PayScreenViewModelOnTerminalSettingsLoadedClosure1x1(this@PayScreenViewModel),
                            PayScreenViewModelOnTerminalSettingsLoadedClosure1x2(this@PayScreenViewModel),
                        )
                    }
                } else {
                    initAllFragments()
                }
                return
            }

            // Split invoices get no insurance check boxes and go straight to building the state.
            PaymentInfoServiceType.SPLIT_INVOICE -> {
                initAllFragments()
            }

            else -> {
                showErrorDialog(null)
            }
        }
    }

    // Runs inside an Orbit intent, so state gives the current state when the block runs. The
    // computed values are then applied in one reduce.
    internal fun initAllFragments() {
        intent {
            val clientTerminal = cachedClientTerminal
            if (clientTerminal != null) {
                // Maps the terminal's payment system string to the enum by name. An unknown or
                // null name yields null, and it overwrites whatever init copied.
                cachedPaymentInfo?.paymentSystem = PaymentSystem.entries.find { it.name == clientTerminal.paymentSystem }
            }

            val totalSumText = StringsHelper.getFormattedPrice(cachedPaymentInfo?.absoluteBalanceDouble ?: 0.0)
            // 0 stands in when there is no service type.
            val serviceTitleResId = cachedPaymentInfo?.serviceType?.descrResId ?: 0
            val canUserChangeSum = canUserChangeSumUseCase(
                cachedPaymentInfo?.serviceType,
                cachedCheckBoxStates,
            )
            val offerUrl = cachedClientTerminal?.offerUrl
            val houseInsuranceOfferUrl = cachedInsuranceTerminal?.houseInsuranceOfferUrl
            val lifeInsuranceOfferUrl = cachedInsuranceTerminal?.lifeInsuranceOfferUrl
            // Parses the account's insurance amount with toCommaDouble and stays null if the
            // account or the field is missing.
            val paymentInsurance = cachedConfigurationItem
                ?.personalAccount
                ?.paymentInsurance
                ?.let { with(StringsHelper) { it.toCommaDouble() } }
            // An offer counts as available only when the terminal value is strictly positive; a
            // missing terminal gives 0.0, so false.
            val isLifeInsuranceAvailable = (cachedInsuranceTerminal?.lifeInsurance ?: 0.0) > 0.0
            val isHouseInsuranceAvailable = (cachedInsuranceTerminal?.houseInsurance ?: 0.0) > 0.0
            // Insurance shows only for a positive account amount, and never for INVOICE or
            // OPEN_REQUISITES, even when that amount is positive.
            val isInsuranceVisible = paymentInsurance != null && paymentInsurance > 0.0 &&
                    cachedPaymentInfo?.serviceType != PaymentInfoServiceType.INVOICE &&
                    cachedPaymentInfo?.serviceType != PaymentInfoServiceType.OPEN_REQUISITES
            val paymentServiceBasis = cachedInvoice?.paymentServiceBasis
            // The base sum here is the absolute balance, not cachedSum, so an edited sum does not
            // affect this initial state.
            val sum = cachedPaymentInfo?.absoluteBalanceDouble ?: 0.0
            // Display scaling: a commissionDouble of 0.015 becomes 1.5, and a minCommissionEdge of
            // 3000 becomes 30.0. The use case below gets the raw Long values instead.
            val commission = (cachedClientTerminal?.commissionDouble ?: 0.0) * 100.0
            val minCommission = (cachedClientTerminal?.minCommissionEdge ?: 0.0).toDouble() / 100.0
            // Combines the sum, the raw terminal values, the voluntary insurance state, whether
            // any cached check box is checked, and the payment type. Missing terminal values
            // default to 0L.
            val commissionValue = getCommissionValueUseCase(
                sum = sum,
                commission = cachedClientTerminal?.commission ?: 0L,
                minCommissionEdge = cachedClientTerminal?.minCommissionEdge ?: 0L,
                voluntaryInsuranceFragmentState = state.voluntaryInsuranceInfoFragmentState,
                isAnyInsuranceChecked = isAnyInsuranceCheckedUseCase(
                    cachedCheckBoxStates
                ),
                paymentType = cachedPaymentInfo?.serviceType,
            )
            // The check boxes come from the current state, not from cachedCheckBoxStates, so
            // values already applied to state take part in the total.
            val totalSum = getTotalSumUseCase(
                sum = sum,
                voluntaryInsuranceFragmentState = state.voluntaryInsuranceInfoFragmentState,
                checkBoxItemStates = state.splitPaymentInsuranceFragmentState.checkBoxStates,
                commission = commissionValue,
            )
            // The pay button label embeds the formatted total, so the button shows the sum
            // including commission and insurance.
            val payButtonText = UiText.StringResource(
                R.string.payment_screen_pay_button_label,
                listOf(StringsHelper.getComposeFormattedPrice(totalSum)),
            )

            // A single reduce applies every derived value together with the ViewModel reference.
            reduce(
                PayScreenViewModelInitAllFragmentsClosure1x2(
                    canUserChangeSum,
                    totalSumText,
                    this@PayScreenViewModel,
                    serviceTitleResId,
                    isInsuranceVisible,
                    paymentInsurance,
                    paymentServiceBasis,
                    offerUrl,
                    houseInsuranceOfferUrl,
                    lifeInsuranceOfferUrl,
                    isHouseInsuranceAvailable,
                    isLifeInsuranceAvailable,
                    commissionValue,
                    sum,
                    commission,
                    minCommission,
                    totalSum,
                    payButtonText,
                )
            )
        }
    }

    // Utilities and repair types fetch their terminal by configuration item id; with no item id
    // the method returns without calling onSuccess. A fetch error leads to the action banner.
    // INVOICE builds the state directly without onSuccess. Bulk and split types reuse the cached
    // client terminal with no request, and other types do nothing.
    private suspend fun loadTerminalSettingsRbs(onSuccess: (ClientTerminal?) -> Unit) {
        when (cachedPaymentInfo?.serviceType) {
            PaymentInfoServiceType.UTILITIES,
            PaymentInfoServiceType.UTILITIES_WITH_INSURANCE -> {
                when (val result = getUtilitiesTerminalSettingsUseCase(cachedConfigurationItem?.id ?: return)) {
                    is ResponseResult.Success -> onSuccess(result.data)
                    is ResponseResult.Error -> loadActionBanner(result.error)
                }
            }

            PaymentInfoServiceType.REPAIR -> {
                when (val result = getRepairTerminalSettingsUseCase(cachedConfigurationItem?.id ?: return)) {
                    is ResponseResult.Success -> onSuccess(result.data)
                    is ResponseResult.Error -> loadActionBanner(result.error)
                }
            }

            PaymentInfoServiceType.INVOICE -> {
                initAllFragments()
            }

            PaymentInfoServiceType.BULK_UTILITIES_PAYMENT,
            PaymentInfoServiceType.BULK_REPAIR_PAYMENT,
            PaymentInfoServiceType.BULK_TOTAL_PAYMENT,
            PaymentInfoServiceType.SPLIT_TOTAL,
            PaymentInfoServiceType.SPLIT_INVOICE -> {
                onSuccess(cachedClientTerminal)
            }

            else -> {}
        }
    }

    // Given the original load error, a successful banner request with data shows the banner, and
    // one without data shows the original error.
    private fun loadActionBanner(errorModel: ErrorModelNew) {
        viewModelScope.launch {
            when (val result = getActionBannerVskUseCase()) {
                is ResponseResult.Success -> {
                    // showActionBanner returns Unit, which is not null, so the elvis branch runs
                    // only when the data is null.
                    result.data?.let(::showActionBanner) ?: showErrorDialog(errorModel)
                }

                is ResponseResult.Error -> { }
            }
        }
    }

    // cachedProperties supplies autoUtilitiesCheck, which onHidePaymentSuccessDialog reads. An
    // error shows the dialog and leaves the cache as it was.
    internal suspend fun loadProperties() {
        when (val result = getPropertiesUseCase()) {
            is ResponseResult.Success -> {
                cachedProperties = result.data
            }

            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
        }
    }

    // On success, the email copied in init is replaced by the user's main email, or by an empty
    // string when the user or the email is missing.
    internal suspend fun loadUserInfo() {
        when (val result = getUserInfoUseCase()) {
            is ResponseResult.Success -> {
                cachedUserInfo = result.data
                cachedPaymentInfo?.email = result.data.user?.mainEmail ?: ""
            }

            is ResponseResult.Error -> {
                showErrorDialog(result.error)
            }
        }
    }

    // Before the pay screen opens, the cached PaymentInfo is updated with the total, the split
    // insurance data and the resulting service type.
    private fun onPayClicked() {
        // A balance that differs from the absolute balance sends the sum-edited analytics event.
        if (cachedPaymentInfo?.getBalance() != cachedPaymentInfo?.absoluteBalance) {
            sendSumEditedEventToGa()
        }
        // Read outside an intent, this is the latest state published on the state flow.
        val state = container.stateFlow.value
        // Unlike initAllFragments, the total here starts from cachedSum and passes no commission
        // argument.
        val totalSum = getTotalSumUseCase(
            sum = cachedSum,
            voluntaryInsuranceFragmentState = state.voluntaryInsuranceInfoFragmentState,
            checkBoxItemStates = state.splitPaymentInsuranceFragmentState.checkBoxStates,
        )
        (cachedPaymentInfo)?.apply {
            // The balance is overwritten with the total, so the payment flow receives the sum
            // including insurance.
            setBalance(totalSum)
            val isAnyChecked = isAnyInsuranceCheckedUseCase(
                state.splitPaymentInsuranceFragmentState.checkBoxStates
            )
            // A new SplitPaymentInfo is built only when none exists, a check box is checked and
            // the type is UTILITIES. Otherwise, an existing one is copied with fresh life and
            // house id lists, or it stays null. With no configuration item id, the return leaves
            // onPayClicked before the pay screen opens, after the balance has already been set.
            splitAdditionalInfo = if (splitAdditionalInfo == null && isAnyChecked && serviceType == PaymentInfoServiceType.UTILITIES) {
                SplitPaymentInfo(
                    configurationItemsId = listOf(cachedConfigurationItem?.id?.toInt() ?: return),
                    configurationItemsIdWithLife = getConfigurationItemsIdWithInsuranceUseCase(
                        type = InsuranceCheckBoxType.LIFE,
                        checkBoxStates = state.splitPaymentInsuranceFragmentState.checkBoxStates,
                    ),
                    configurationItemsIdWithHouse = getConfigurationItemsIdWithInsuranceUseCase(
                        type = InsuranceCheckBoxType.HOUSE,
                        checkBoxStates = state.splitPaymentInsuranceFragmentState.checkBoxStates,
                    ),
                )
            } else {
                splitAdditionalInfo?.copy(
                    configurationItemsIdWithLife = getConfigurationItemsIdWithInsuranceUseCase(
                        type = InsuranceCheckBoxType.LIFE,
                        checkBoxStates = state.splitPaymentInsuranceFragmentState.checkBoxStates,
                    ),
                    configurationItemsIdWithHouse = getConfigurationItemsIdWithInsuranceUseCase(
                        type = InsuranceCheckBoxType.HOUSE,
                        checkBoxStates = state.splitPaymentInsuranceFragmentState.checkBoxStates,
                    ),
                )
            }
            // The type is recomputed from the check boxes and the voluntary insurance state, and
            // showPayScreen picks the widget from this new type. A null type returns from
            // onPayClicked.
            serviceType = getResultServiceTypeUseCase(
                currentServiceType = cachedPaymentInfo?.serviceType ?: return,
                insuranceCheckBoxesState = state.splitPaymentInsuranceFragmentState.checkBoxStates,
                voluntaryInsuranceInfoFragmentState = state.voluntaryInsuranceInfoFragmentState,
            )
        }
        showPayScreen()
    }

    private fun showActionBanner(actionBanner: ActionBannerTextLink) {
        intent(transformer = PayScreenViewModelShowActionBannerClosure(actionBanner))
    }

    private fun hideActionBanner() {
        intent(transformer = PayScreenViewModelHideActionBannerClosure())
    }

    // Any type not listed, including OPEN_REQUISITES and null, opens nothing.
    private fun showPayScreen() {
        when (cachedPaymentInfo?.serviceType) {
            PaymentInfoServiceType.REPAIR,
            PaymentInfoServiceType.UTILITIES,
            PaymentInfoServiceType.UTILITIES_WITH_INSURANCE -> {
                showSingleUtilitiesPaymentWidget()
            }

            PaymentInfoServiceType.INVOICE -> {
                showInvoicePaymentActivity()
            }

            PaymentInfoServiceType.BULK_UTILITIES_PAYMENT,
            PaymentInfoServiceType.BULK_REPAIR_PAYMENT,
            PaymentInfoServiceType.BULK_TOTAL_PAYMENT,
            PaymentInfoServiceType.SPLIT_INVOICE,
            PaymentInfoServiceType.SPLIT_TOTAL,
            PaymentInfoServiceType.SPLIT_SINGLE -> {
                showBulkUtilitiesPaymentWidget()
            }

            else -> Unit
        }
    }

    // No event is sent when the service type is missing.
    private fun sendSumEditedEventToGa() {
        val serviceTitleResId = cachedPaymentInfo?.serviceType?.descrResId ?: return
        intent(transformer = PayScreenViewModelSendSumEditedEventToGaClosure(serviceTitleResId))
    }

    private fun showBulkUtilitiesPaymentWidget() {
        val paymentInfo = cachedPaymentInfo ?: return
        intent(transformer = PayScreenViewModelShowBulkUtilitiesPaymentWidgetClosure(paymentInfo))
    }

    // Both the payment info and a configuration item id are required; without either, nothing
    // opens.
    private fun showSingleUtilitiesPaymentWidget() {
        val paymentInfo = cachedPaymentInfo ?: return
        val configurationItemId = cachedConfigurationItem?.id ?: return
        intent { this.showSingleUtilitiesPaymentWidget(paymentInfo, configurationItemId) }
    }

    // Item id fallback order: the invoice ticket basis, then the cached item, then the stored base
    // item. For example, a null basis and a cached id of 42 give 42. Only a positive id proceeds;
    // otherwise an unspecified-error dialog explains that no configuration item exists.
    private fun showInvoicePaymentActivity() {
        val paymentInfo = cachedPaymentInfo ?: return
        val invoice = cachedInvoice ?: return
        val configurationItemId =
            invoice.paymentTicketBasis?.configurationItemId
                ?: cachedConfigurationItem?.id
                ?: LocalSettingsHelper.userBaseConfigurationItemId
        if (configurationItemId != null && configurationItemId > 0) {
            // Resets the balance to the absolute balance, replacing the total set in onPayClicked.
            // The payment system is then taken from the invoice and may be null.
            paymentInfo.setBalance(paymentInfo.absoluteBalanceDouble)
            paymentInfo.paymentSystem = cachedInvoice?.paymentSystem
            intent(
                transformer = PayScreenViewModelShowInvoicePaymentActivityClosure(
                    paymentInfo,
                    invoice,
                    configurationItemId,
                )
            )
        } else {
            showErrorDialog(
                ErrorModelNew(
                    App.context.getString(R.string.error_title_unspecified_error),
                    App.context.getString(R.string.error_message_no_configuration_item),
                )
            )
        }
    }

    // The raw text is passed unparsed to the reduce closure, along with the ViewModel reference.
    private fun setSum(newValue: String) {
        intent {
            reduce(PayScreenViewModelSetSumClosure1x1(this@PayScreenViewModel, newValue))
        }
    }

    // The account's insurance amount is parsed here so the closure gets a number; a missing amount
    // becomes 0.0.
    private fun setInsuranceChecker(newValue: Boolean) {
        val paymentInsurance = cachedConfigurationItem?.personalAccount?.paymentInsurance
            ?.let { with(StringsHelper) { it.toCommaDouble() } } ?: 0.0
        intent(transformer = PayScreenViewModelSetInsuranceCheckerClosure(newValue, paymentInsurance))
    }

    // Hides the success dialog first. If fast services were loaded and the properties enable
    // autoUtilitiesCheck, the fast-services info is shown and the screen stays open. A null flag
    // counts as off, and in that case the after-pay banner check is sent and the screen navigates
    // back.
    private fun onHidePaymentSuccessDialog() {
        intent(transformer = PayScreenViewModelOnHidePaymentSuccessDialogClosure())
        if (!cachedUtilitiesServices.isNullOrEmpty() && cachedProperties?.autoUtilitiesCheck == true) {
            showFastServicesInfo()
            return
        }
        GlobalEventProvider.sendEvent(GlobalEvent.CheckAdvertBanner(BannerSection.AFTER_PAY))
        backPressed()
    }

    private fun showFastServicesInfo() {
        intent {
            reduce(PayScreenViewModelShowFastServicesInfoClosure1x1(this@PayScreenViewModel))
        }
    }

    private fun onPaymentResult(event: PayScreenEvent.OnPaymentResult) {
        // Result code 1213, the payment widget's success code, is the only one acted on; any other
        // result code leaves state untouched.
        if (event.result.resultCode == PaymentBaseWidgetActivity.RESULT_PAYMENT_SUCCEEDED) {
            // On success, the first intent always runs. The next one depends on whether an auto
            // payment was supplied to init.
            intent(transformer = PayScreenViewModelOnPaymentResultClosure())
            if (cachedAutoPayment == null) {
                intent(transformer = PayScreenViewModelOnPaymentResultClosure2())
            } else {
                // With an auto payment, both the payment info and a configuration item id are
                // needed; if either is missing, only the first intent runs.
                val paymentInfo = cachedPaymentInfo ?: return
                val configurationItemId = cachedConfigurationItem?.id ?: return
                intent(
                    transformer = PayScreenViewModelOnPaymentResultClosure3(
                        configurationItemId,
                        paymentInfo,
                        event.result.resultCode,
                    )
                )
            }
        }
    }

    private fun onPaymentOfferClick(url: String) {
        intent(transformer = PayScreenViewModelOnPaymentOfferClickClosure(url))
    }

    // An empty or whitespace-only link hides the banner instead of opening it.
    private fun onActionBannerButtonClick(link: String) {
        if (link.isBlank()) {
            hideActionBanner()
        } else {
            intent(transformer = PayScreenViewModelOnActionBannerButtonClickClosure(link))
        }
    }

    private fun onToAllServicesClick() {
        intent(transformer = PayScreenViewModelOnToAllServicesClickClosure())
    }

    private fun onUtilitiesServiceClick(
        serviceId: Long,
        isServiceNull: Boolean,
        isServiceKpp: Boolean,
        isServiceCategory: Boolean,
        hasServiceImportantDescription: Boolean,
    ) {
        // Without a configuration item id the intent returns without posting, so no navigation
        // happens.
        intent {
            postSideEffect(
                PayScreenSideEffect.NavigateToServiceScreen(
                    configurationItemId = cachedConfigurationItem?.id ?: return@intent,
                    serviceId = serviceId,
                    isServiceNull = isServiceNull,
                    isServiceCategory = isServiceCategory,
                    isServiceKpp = isServiceKpp,
                    hasServiceImportantDescription = hasServiceImportantDescription,
                )
            )
        }
    }

    private fun onSplitInsuranceChecked(
        configurationItemId: Long,
        type: InsuranceCheckBoxType,
        isChecked: Boolean,
    ) {
        // -1 marks the check box that toggles all insurances at once
        if (configurationItemId == -1L) {
            selectAllSplitInsurances(isChecked = isChecked)
        } else {
            handleInsuranceCheckChange(
                configurationItemId = configurationItemId,
                insuranceCheckBoxType = type,
                isChecked = isChecked,
            )
        }
    }

    // The check value is applied to every split insurance check box in one reduce.
    private fun selectAllSplitInsurances(
        isChecked: Boolean,
    ) {
        intent {
            reduce(PayScreenViewModelSelectAllSplitInsurancesClosure1x1(this@PayScreenViewModel, isChecked))
        }
    }

    // Changes only the check box matching both the configuration item id and the insurance type.
    private fun handleInsuranceCheckChange(
        configurationItemId: Long,
        insuranceCheckBoxType: InsuranceCheckBoxType,
        isChecked: Boolean,
    ) {
        intent {
            reduce(
                PayScreenViewModelHandleInsuranceCheckChangeClosure1x1(
                    this@PayScreenViewModel,
                    isChecked,
                    configurationItemId,
                    insuranceCheckBoxType,
                )
            )
        }
    }

    // Every back navigation goes through this one intent, including the ones from the sheet
    // dismissal and from the success dialog.
    private fun backPressed() {
        intent(transformer = PayScreenViewModelBackPressedClosure())
    }
}
