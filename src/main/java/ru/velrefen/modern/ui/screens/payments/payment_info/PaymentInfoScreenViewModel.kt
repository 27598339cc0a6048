/*
 * Backs the payment info screen through an Orbit container that holds its state and side effects,
 * with each UI event routed by onEvent to a handler that queues an intent. init stores the payment
 * info and, only when a configuration item id is given, starts a coroutine for that id. The
 * loaders keep their results in the cached fields and route failures to the error dialog.
 * setSumTitleSubtitle and onPayClicked read those fields, so they do nothing until the data they
 * need has been cached.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.Payment
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.models_old.Tariff
import ru.velrefen.domain.repository.payments.PaymentsRepository
import ru.velrefen.domain.repository.payments.TariffsRepository
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState

@HiltViewModel
class PaymentInfoScreenViewModel @Inject constructor(
    private val tariffsRepository: TariffsRepository,
    private val paymentsRepository: PaymentsRepository,
    internal val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
    private val getPropertiesUseCase: GetPropertiesUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseComposeViewModel<PaymentInfoScreenEvent>(), ContainerHost<PaymentInfoScreenState, PaymentInfoScreenSideEffect> {

    /**
     * Passing savedStateHandle lets Orbit restore the saved state instead of starting again from
     * the default PaymentInfoScreenState.
     */
    override val container: Container<PaymentInfoScreenState, PaymentInfoScreenSideEffect> =
        container(PaymentInfoScreenState(), savedStateHandle)

    /**
     * Set only by init; while it is null, onPayClicked returns early and setSumTitleSubtitle
     * pushes no title.
     */
    private var cachedPaymentInfo: PaymentInfo? = null

    var cachedConfigurationItem: ConfigurationItem? = null

    internal var cachedProperties: Properties? = null

    /**
     * loadPaymentsList replaces this reference, so collectors of the earlier flow keep the old
     * pager until they read the property again.
     */
    var paymentsPager: Flow<PagingData<Payment>> = flow(PaymentInfoScreenViewModelPaymentsPagerClosure())

    fun init(configurationItemId: Long?, paymentInfo: PaymentInfo?) {
        cachedPaymentInfo = paymentInfo
        if (configurationItemId != null) {
            // With a null id no coroutine starts, so nothing is loaded and only the payment info
            // is kept.
            viewModelScope.launch(block = PaymentInfoScreenViewModelInitClosure1x1(configurationItemId, this))
        }
    }

    override fun onEvent(event: PaymentInfoScreenEvent) {
        when (event) {
            is PaymentInfoScreenEvent.OnBackPressed -> onBackPressed()
            is PaymentInfoScreenEvent.OnTariffClicked -> onTariffClicked(event.tariffId)
            is PaymentInfoScreenEvent.OnRepeatClick -> onRepeatClick(event.paymentType, event.sum)
            is PaymentInfoScreenEvent.OnPayClicked -> onPayClicked()
            is PaymentInfoScreenEvent.OnHideErrorDialog -> hideErrorDialog()
        }
    }

    private fun onBackPressed() {
        intent(transformer = PaymentInfoScreenViewModelOnBackPressedClosure())
    }

    private fun onTariffClicked(tariffId: Long) {
        intent(transformer = PaymentInfoScreenViewModelOnTariffClickedClosure(tariffId))
    }

    /**
     * On Success the properties are cached; on Error the dialog is shown and any earlier cached
     * value stays; other results change nothing.
     */
    internal suspend fun loadProperties() {
        when (val response = getPropertiesUseCase()) {
            is ResponseResult.Success -> {
                cachedProperties = response.data
            }

            is ResponseResult.Error -> {
                showErrorDialog(response.error)
            }

            else -> Unit
        }
    }

    internal suspend fun setSumTitleSubtitle() {
        // The subtitle is set only for a negative balance, so a balance of 0 or 12.5 gives null; a
        // missing payment info also gives null.
        val sumSubtitle = cachedPaymentInfo?.let { paymentInfo ->
            if (paymentInfo.getBalanceDouble() < 0) {
                StringsHelper.getFormattedPriceNew(paymentInfo.getBalanceDouble(), "#0.00")
            } else {
                null
            }
        }
        // If the service type, the address short name or the account number is missing, the method
        // returns without updating state; personalAccount holds the address name and title the
        // account number.
        val sumTitle = cachedPaymentInfo?.serviceType ?: return
        val personalAccount = cachedConfigurationItem?.address?.shortLocationName ?: return
        val title = cachedConfigurationItem?.personalAccount?.number ?: return
        intent(transformer = PaymentInfoScreenViewModelSetSumTitleSubtitleClosure2(sumSubtitle, sumTitle, title, personalAccount))
    }

    internal fun loadPaymentsList(personalAccountId: Long, serviceTypes: List<String>) {
        // cachedIn(viewModelScope) shares the loaded pages among collectors for as long as the
        // view model lives.
        paymentsPager = paymentsRepository.loadUtilitiesAndTicketsPayments(personalAccountId, serviceTypes)
            .cachedIn(viewModelScope)
    }

    internal suspend fun loadCalculationFormulasTab() {
        when (val response = tariffsRepository.loadTariffs()) {
            is ResponseResult.Success -> {
                onTariffsLoaded(response.data)
            }

            is ResponseResult.Error -> {
                showErrorDialog(response.error)
            }

            else -> Unit
        }
    }

    private fun onTariffsLoaded(tariffsList: List<Tariff>?) {
        // A null or empty list takes the second branch, so both cases go to the same closure.
        if (!tariffsList.isNullOrEmpty()) {
            intent(transformer = PaymentInfoScreenViewModelOnTariffsLoadedClosure2(tariffsList))
        } else {
            intent(transformer = PaymentInfoScreenViewModelOnTariffsLoadedClosure())
        }
    }

    private fun onPayClicked() {
        val paymentInfo = cachedPaymentInfo ?: return
        intent(transformer = PaymentInfoScreenViewModelOnPayClickedClosure(paymentInfo, this))
    }

    private fun onRepeatClick(paymentType: String, sum: String) {
        // The type must match an enum name exactly; an unknown or differently cased name leaves
        // serviceType null.
        val paymentTypeValue = PaymentInfoServiceType.entries.find { it.name == paymentType }
        val sumDouble = StringsHelper.getDoubleValue(sum)
        // The sum is negated so a repeat is treated as an amount owed: a sum parsed as 250.0 gives
        // a balance of -250.0.
        val paymentInfo = PaymentInfo(
            serviceType = paymentTypeValue,
            balanceDouble = -sumDouble
        )
        intent(transformer = PaymentInfoScreenViewModelOnRepeatClickClosure(paymentInfo, this))
    }

    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = PaymentInfoScreenViewModelShowErrorDialogClosure(errorModel))
    }

    override fun hideErrorDialog() {
        intent {
            reduce {
                // Only the dialog field changes; every other part of the state is kept.
                state.copy(errorDialogState = ErrorDialogState.Gone)
            }
        }
    }
}
