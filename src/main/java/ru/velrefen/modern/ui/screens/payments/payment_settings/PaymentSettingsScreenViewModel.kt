/*
 * Backs the payment settings screen with an Orbit container. On creation it reads a configuration
 * item id and a PaymentInfo from saved state, loads the configuration item, and then fetches
 * terminal settings for utilities or repair service types. Those settings decide whether regular
 * payments are shown. Screen events become Orbit intents, whose transformers are separate closure
 * classes. The two cached fields are filled during init and read later by the click handlers, so
 * the receipts and auto-payment clicks send no intent until the configuration item has loaded.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentSystem
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.payments.GetRepairTerminalSettingsUseCase
import ru.velrefen.domain.usecase.payments.GetUtilitiesTerminalSettingsUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.ui.screens.payments.payment_settings.components.PaymentSettingsFragmentState

@HiltViewModel
class PaymentSettingsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase,
    private val getUtilitiesTerminalSettingsUseCase: GetUtilitiesTerminalSettingsUseCase,
    private val getRepairTerminalSettingsUseCase: GetRepairTerminalSettingsUseCase
) : BaseComposeViewModel<PaymentSettingsScreenEvent>(),
    ContainerHost<PaymentSettingsScreenState, PaymentSettingScreenSideEffect> {

    /**
     * Set only after the configuration item load succeeds. It stays null before then, or if the
     * use case returns null data, and while it is null the terminal loading and both click
     * handlers skip their work.
     */
    private var cachedConfigurationItem: ConfigurationItem? = null

    /**
     * Public and mutable. It is assigned in init before the async load starts, so it is non-null
     * whenever both saved-state arguments were present.
     */
    var cachedPaymentInfo: PaymentInfo? = null

    /**
     * Passing savedStateHandle lets Orbit keep the screen state there so it can be restored.
     */
    override val container: Container<PaymentSettingsScreenState, PaymentSettingScreenSideEffect> =
        container<PaymentSettingsScreenState, PaymentSettingScreenSideEffect>(
            PaymentSettingsScreenState(),
            savedStateHandle = savedStateHandle
        )

    init {
        // Both arguments are required; if either is missing, the else branch runs.
        val configurationItemId: Long? = savedStateHandle["configurationItemId"]
        val paymentInfo: PaymentInfo? = savedStateHandle["paymentInfo"]
        if (paymentInfo != null && configurationItemId != null) {
            cachedPaymentInfo = paymentInfo
            viewModelScope.launch {
                // Terminal loading waits for this result because loadPaymentTerminal reads the
                // house id from cachedConfigurationItem, which is assigned just before the call.
                when (val result: ResponseResult<ConfigurationItem?> =
                    getConfigurationItemByIdUseCase.invoke(configurationItemId)) {
                    is ResponseResult.Success -> {
                        cachedConfigurationItem = result.data
                        loadPaymentTerminal(paymentInfo = paymentInfo)
                    }

                    is ResponseResult.Error ->
                        showErrorDialog(errorModel = result.error)
                }

            }

        } else {
            // Without valid arguments the screen is put into the error fragment state and an error
            // dialog with no error model is shown.
            intent {
                reduce {
                    state.copy(
                        paymentSettingsFragmentState = PaymentSettingsFragmentState.Error
                    )
                }
            }
            showErrorDialog(null)
        }
    }

    override fun onEvent(event: PaymentSettingsScreenEvent) {
        when (event) {
            is PaymentSettingsScreenEvent.OnBackPressed -> backPressed()

            is PaymentSettingsScreenEvent.OnAutoPaymentClicked -> onAutoPaymentClick()

            is PaymentSettingsScreenEvent.OnReceiptReceiptsClicked -> {
                cachedConfigurationItem?.let { item ->
                    item.id?.let { id -> navigateToReceiptReceiptsSettingsScreen(id) }
                }
            }

            is PaymentSettingsScreenEvent.OnCloseErrorDialog -> hideErrorDialog()
        }
    }

    /**
     * The resulting dialog state is defined by the closure class, not here.
     */
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        intent(transformer = PaymentSettingsScreenViewModelShowErrorDialogClosure(errorModel))
    }

    /**
     * Dismissing the dialog always navigates back as well, so the user leaves the screen after any
     * error.
     */
    override fun hideErrorDialog() {
        intent(transformer = PaymentSettingsScreenViewModelHideErrorDialogClosure())
        backPressed()
    }

    /**
     * Only UTILITIES and REPAIR fetch terminal settings by house id. Any other service type goes
     * straight to onPaymentTerminalLoaded with null, which leaves regular payments shown.
     */
    private fun loadPaymentTerminal(paymentInfo: PaymentInfo) {
        when (paymentInfo.serviceType) {

            PaymentInfoServiceType.UTILITIES -> {
                viewModelScope.launch {
                    // If the configuration item or its id is null, the coroutine ends silently,
                    // with no state change and no error dialog.
                    val houseId = cachedConfigurationItem?.id ?: return@launch
                    when (val result = getUtilitiesTerminalSettingsUseCase.invoke(houseId)) {
                        is ResponseResult.Success -> onPaymentTerminalLoaded(clientTerminal = result.data)
                        is ResponseResult.Error -> showErrorDialog(result.error)
                    }
                }
            }

            PaymentInfoServiceType.REPAIR -> {
                viewModelScope.launch {
                    val houseId = cachedConfigurationItem?.id ?: return@launch
                    when (val result = getRepairTerminalSettingsUseCase.invoke(houseId)) {
                        is ResponseResult.Success -> onPaymentTerminalLoaded(clientTerminal = result.data)
                        is ResponseResult.Error -> showErrorDialog(result.error)
                    }
                }
            }

            else -> onPaymentTerminalLoaded(clientTerminal = null)
        }
    }

    private fun onPaymentTerminalLoaded(clientTerminal: ClientTerminal?) {
        // Regular payments are hidden only for Sber terminals; a missing or unknown system shows them
        val isShowRegularPayments = try {
            // The !! throws on a null terminal or a null paymentSystem, and valueOf throws for a
            // name that is not a PaymentSystem constant; both land in the catch. For example,
            // "SBER" gives false, while null or an unlisted name gives true.
            PaymentSystem.valueOf(clientTerminal?.paymentSystem!!) != PaymentSystem.SBER
        } catch (_: Exception) {
            true
        }
        // The flag and the view model itself are handed to the closure, which applies the state
        // change.
        intent(
            transformer = PaymentSettingsScreenViewModelOnPaymentTerminalLoadedClosure(
                isShowRegularPayments,
                this
            )
        )
    }

    private fun onAutoPaymentClick() {
        // The analytics event is tracked on every click, even when cached data is missing and no
        // intent follows.
        AnalyticsHelper.trackEvent(appEvent = AppEvent.PaymentsRecurringPay())
        val paymentInfo = cachedPaymentInfo
        val configurationItem = cachedConfigurationItem
        // Both the configuration item id and the payment info must be present, otherwise the click
        // does nothing further.
        configurationItem?.id?.let { configurationItemId ->
            paymentInfo?.let { info ->
                intent(
                    transformer = PaymentSettingsScreenViewModelOnAutoPaymentClickClosure(
                        configurationItemId,
                        info
                    )
                )
            }
        }
    }

    private fun navigateToReceiptReceiptsSettingsScreen(configurationItemId: Long) {
        intent(
            transformer = PaymentSettingsScreenViewModelNavigateToReceiptReceiptsSettingsScreenClosure(
                configurationItemId
            )
        )
    }

    /**
     * Posts BackPressed as a one-off side effect for the UI to consume; the intent's return value
     * is not used by the callers here.
     */
    private fun backPressed() = intent {
        postSideEffect(PaymentSettingScreenSideEffect.BackPressed)
    }
}
