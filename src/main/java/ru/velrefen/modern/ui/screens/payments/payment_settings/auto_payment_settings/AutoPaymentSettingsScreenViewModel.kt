/*
 * Runs the auto-payment settings screen as a Hilt view model that holds an Orbit container and
 * changes its state only through intent transformers. On creation it reads navigation arguments
 * from the SavedStateHandle. With both an id and payment info present, it loads the configuration
 * item and then the user info, which fills the payment email. It then either builds the screen at
 * once or, when a payment-check result was passed, first reloads payment statistics. The cached
 * fields are shared by every step and are read again to rebuild the screen after errors, starts
 * and stops.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.domain.common.UiText.StringResource
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.AutoPayment
import ru.velrefen.domain.models_old.AutoPaymentStartStopRequest
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.PaymentStatistics
import ru.velrefen.domain.repository.payments.AutoPaymentRepository
import ru.velrefen.domain.repository.payments.PaymentsRepository
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.sdk.core.VelrefenSdkConfigManager
import javax.inject.Inject

@HiltViewModel
class AutoPaymentSettingsScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val autoPaymentRepository: AutoPaymentRepository,
    private val paymentsRepository: PaymentsRepository,
    private val getConfigurationItemByIdUseCase: GetConfigurationItemByIdUseCase
) : BaseComposeViewModel<AutoPaymentSettingsScreenEvent>(),
    ContainerHost<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect> {

    /**
     * Orbit gets the SavedStateHandle along with the default state, so the container is tied to
     * the same handle the init block reads arguments from.
     */
    override val container =
        container<AutoPaymentSettingsScreenState, AutoPaymentSettingsScreenSideEffect>(
            AutoPaymentSettingsScreenState(),
            savedStateHandle,
        )

    /**
     * Filled only after a successful load in initialLoading; its personalAccount is later replaced
     * by statistics or updated in place after a stop.
     */
    internal var cachedConfigurationItem: ConfigurationItem? = null
    internal var cachedPaymentInfo: PaymentInfo? = null
    /**
     * A value of 0 means no payment result was passed; any other value makes onUserInfoLoaded
     * reload statistics before building the screen.
     */
    private var cachedPaymentResult: Int = 0
    /**
     * Rebuilt on every successful initAutoPaymentSettingScreen call, so it always matches the last
     * built screen.
     */
    internal var cachedOfferText: AnnotatedString = AnnotatedString("")

    init {
        val configurationItemId = savedStateHandle.get<Long>("configurationItemId")
        val paymentInfo = savedStateHandle.get<PaymentInfo>("paymentInfo")
        val paymentResult = savedStateHandle.get<Int>("checkPaymentResult")

        // Both arguments are required; if either is missing, no loading starts and only the
        // fallback transformer runs.
        if (configurationItemId != null && paymentInfo != null) {
            cachedPaymentInfo = paymentInfo
            // A missing check result counts as 0, so the screen is built directly without loading
            // statistics.
            cachedPaymentResult = paymentResult ?: 0
            initialLoading(configurationItemId)
        } else {
            intent(transformer = AutoPaymentSettingsScreenViewModelClosure())
        }
    }

    override fun onEvent(event: AutoPaymentSettingsScreenEvent) {
        when (event) {
            is AutoPaymentSettingsScreenEvent.OnBackPressed -> onBackPressed()
            is AutoPaymentSettingsScreenEvent.OnContinueButtonClick -> onContinueButtonClick()
            is AutoPaymentSettingsScreenEvent.OnOfferClicked -> onOfferClicked(event.title)
            is AutoPaymentSettingsScreenEvent.OnHideErrorDialog -> hideErrorDialog()
            is AutoPaymentSettingsScreenEvent.OnAutoPaymentDialogOkButtonClicked -> onAutoPaymentDialogOkButtonClicked()
            is AutoPaymentSettingsScreenEvent.OnAutoPaymentDialogCancelButtonClicked -> hideAutoPaymentDialog()
            is AutoPaymentSettingsScreenEvent.OnInfoDialogOkClicked -> hideInfoDialog()
        }
    }

    //region Error dialog
    override fun showErrorDialog(errorModel: ErrorModelNew?) {
        // After the error intent, the screen is rebuilt from the caches; if the configuration load
        // failed, cachedConfigurationItem is still null and the rebuild returns early.
        intent(transformer = AutoPaymentSettingsScreenViewModelShowErrorDialogClosure(errorModel))
        // после ошибки перестраиваем экран по закэшированным данным
        initAutoPaymentSettingScreen(
            cachedPaymentInfo,
            cachedConfigurationItem,
            needToShowInfoDialog = false
        )
    }

    override fun hideErrorDialog() {
        intent(transformer = AutoPaymentSettingsScreenViewModelHideErrorDialogClosure())
    }

    //endregion

    private fun initialLoading(configurationItemId: Long) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            val configurationItemResponseResult =
                getConfigurationItemByIdUseCase(configurationItemId)
            when (configurationItemResponseResult) {
                is ResponseResult.Success -> {
                    cachedConfigurationItem = configurationItemResponseResult.data
                    // The item is cached before user info loads because every later step reads
                    // cachedConfigurationItem instead of a parameter.
                    loadUserInfo()
                }

                is ResponseResult.Error -> showErrorDialog(configurationItemResponseResult.error)
            }
        }
    }

    internal fun initAutoPaymentSettingScreen(
        paymentInfo: PaymentInfo?,
        configurationItem: ConfigurationItem?,
        needToShowInfoDialog: Boolean,
    ) {
        // If either argument is null, nothing is dispatched and cachedOfferText keeps its previous
        // value.
        paymentInfo ?: return
        configurationItem ?: return

        val defaultStringResource = StringResource(R.string.button_continue)

        // A null personal account or no auto payment for this service type both count as "off" on
        // the next line.
        val currentAutoPayment = configurationItem.personalAccount?.getAutoPayment(
            paymentInfo.serviceType
        )

        val isAutoPaymentOn = currentAutoPayment?.isOn ?: false

        // An active auto payment turns the button into a cancel action; otherwise it keeps the
        // continue label.
        val continueButtonText = if (isAutoPaymentOn) {
            StringResource(R.string.auto_payment_cancel)
        } else {
            defaultStringResource
        }

        // The offer text is the agreement sentence plus a space, followed by the link text in the
        // link colour, wrapped in a "URL" string annotation.
        cachedOfferText = buildAnnotatedString {
            append(
                "${
                    App.context.getString(R.string.summary_settings_autopayment_activate_agreement)
                } "
            )
            pushStringAnnotation(
                tag = "URL",
                annotation = ""
            )
            val styleIndex = pushStyle(
                SpanStyle(
                    color = VelrefenSdkConfigManager.ColorPalette.basicOnBgLink,
                )
            )
            // The finally block pops the style even if getString throws; the style is popped
            // before the annotation because it was pushed after it.
            try {
                append(
                    App.context.getString(
                        R.string.summary_settings_autopayment_activate_agreement_link
                    )
                )
            } finally {
                pop(styleIndex)
            }
            pop()
        }

        // The view model itself is passed to the transformer together with the computed flags and
        // the current auto payment.
        intent(
            transformer = AutoPaymentSettingsScreenViewModelInitAutoPaymentSettingScreenClosure2(
                isAutoPaymentOn,
                continueButtonText,
                this,
                needToShowInfoDialog,
                currentAutoPayment
            )
        )
    }

    /**
     * Suspends inside the coroutine started by initialLoading, so it runs only after the
     * configuration item is cached.
     */
    private suspend fun loadUserInfo() {
        val response = getUserInfoUseCase()
        when (response) {
            is ResponseResult.Success -> {
                val userInfo = response.data
                val emailFromUserInfo = userInfo.user?.email
                cachedPaymentInfo?.let {
                    // The primary email is used unless it is null or empty; after that,
                    // newNotConfirmedEmail and mainEmail are used if they are non-null, ending in
                    // "". Example: an empty email with no unconfirmed email gives mainEmail. An
                    // empty string in the later fallbacks is not skipped.
                    it.email = emailFromUserInfo.takeUnless { str -> str.isNullOrEmpty() }
                        ?: userInfo.user?.newNotConfirmedEmail
                                ?: userInfo.user?.mainEmail
                                ?: ""
                }
                // This runs even when cachedPaymentInfo is null and no email was set.
                onUserInfoLoaded()
            }

            is ResponseResult.Error -> showErrorDialog(response.error)
        }
    }

    private fun onUserInfoLoaded() {
        // A non-zero result goes through initAutoPayment, which ends by building the screen with
        // needToShowInfoDialog set to true.
        if (cachedPaymentResult != 0) {
            initAutoPayment()
        } else {
            initAutoPaymentSettingScreen(
                paymentInfo = cachedPaymentInfo,
                configurationItem = cachedConfigurationItem,
                needToShowInfoDialog = false
            )
        }
    }

    private fun onContinueButtonClick() {
        val config = cachedConfigurationItem
        val paymentInfo = cachedPaymentInfo

        // A null paymentInfo passes a null service type to the lookup.
        val currentAutoPayment = config?.personalAccount?.getAutoPayment(paymentInfo?.serviceType)

        // Anything not marked as existing on the server, including a null config or null payment
        // info, takes the create path and fires the analytics event.
        if (currentAutoPayment?.isExistsOnServer == true) {
            setExistingAutoPayment(currentAutoPayment)
        } else {
            AnalyticsHelper.trackEvent(AppEvent.PaymentsRecurringPayFollow())
            createAutoPayment(config, paymentInfo)
        }
    }

    private fun setExistingAutoPayment(autoPayment: AutoPayment) {
        // With a null id nothing happens: no dialog is shown and no request is sent.
        autoPayment.id?.let { id ->
            val autoPaymentStartStopRequest = AutoPaymentStartStopRequest(
                id,
                autoPayment.email
            )
            // An active auto payment is not stopped here; the stop runs only after the dialog's OK
            // button. The request built above is used only for starting.
            if (autoPayment.isOn) {
                showDisableAutoPaymentDialog()
            } else {
                startAutoPayment(autoPaymentStartStopRequest)
            }
        }
    }

    private fun createAutoPayment(
        configurationItem: ConfigurationItem?,
        paymentInfo: PaymentInfo?,
    ) {
        // The new auto payment carries the service type name and an "on" status.
        val autoPayment = AutoPayment(
            serviceType = paymentInfo?.serviceType?.name,
            status = AutoPayment.AUTO_PAYMENT_STATUS_ON,
        )
        if (paymentInfo != null) {
            intent(
                transformer = AutoPaymentSettingsScreenViewModelCreateAutoPaymentClosure(
                    autoPayment,
                    paymentInfo,
                    configurationItem
                )
            )
        } else {
            // Because paymentInfo comes from cachedPaymentInfo, it is null here too, so the
            // rebuild inside showErrorDialog returns early.
            showErrorDialog(null)
        }
    }

    //region Start auto payment

    private fun startAutoPayment(autoPaymentStartStopRequest: AutoPaymentStartStopRequest) {
        // The start intent is dispatched before the network call, so it applies even if the
        // request later fails.
        intent(transformer = AutoPaymentSettingsScreenViewModelStartAutoPaymentClosure())
        viewModelScope.launch {
            val responseResult =
                autoPaymentRepository.startAutoPayments(autoPaymentStartStopRequest = autoPaymentStartStopRequest)
            when (responseResult) {
                is ResponseResult.Success -> onStartAutoPaymentSuccess(responseResult.data)
                is ResponseResult.Error -> showErrorDialog(responseResult.error)
            }
        }
    }

    /**
     * The server result may be null; it is passed on unchanged together with the view model.
     */
    private fun onStartAutoPaymentSuccess(successAutoPayment: AutoPayment?) {
        intent(
            transformer = AutoPaymentSettingsScreenViewModelOnStartAutoPaymentSuccessClosure(
                successAutoPayment,
                this
            )
        )
    }

    //endregion

    //region Stop auto payment

    private fun stopAutoPayment() {
        // Without payment info, the stop does nothing, although the OK intent has already been
        // dispatched.
        val paymentInfo = cachedPaymentInfo ?: return
        val autoPayment =
            cachedConfigurationItem?.personalAccount?.getAutoPayment(paymentInfo.serviceType)
        // The stop request uses paymentInfo.email, while the start request uses the auto payment's
        // own email.
        autoPayment?.id?.let { id ->
            val autoPaymentStartStopRequest = AutoPaymentStartStopRequest(
                id,
                paymentInfo.email
            )
            viewModelScope.launch {
                val responseResult =
                    autoPaymentRepository.stopAutoPayments(autoPaymentStartStopRequest = autoPaymentStartStopRequest)
                when (responseResult) {
                    is ResponseResult.Success -> onStopAutoPaymentSuccess(responseResult.data)
                    is ResponseResult.Error -> showErrorDialog(responseResult.error)
                }
            }
        }
    }

    private fun onStopAutoPaymentSuccess(successAutoPayment: AutoPayment?) {
        // A non-null result is saved into the personal account under the current service type
        // first, so the rebuild reads the new status, for example switching the button back to
        // continue, before the info dialog is shown.
        if (successAutoPayment != null) {
            cachedPaymentInfo?.serviceType?.let { serviceType ->
                cachedConfigurationItem?.personalAccount?.setAutoPayment(
                    autoPayment = successAutoPayment,
                    type = serviceType
                )
            }
            initAutoPaymentSettingScreen(cachedPaymentInfo, cachedConfigurationItem, false)
            showInfoDialog(StringResource(R.string.auto_payment_disabled_success_dialog))
        } else {
            intent(transformer = AutoPaymentSettingsScreenViewModelOnStopAutoPaymentSuccessClosure2())
        }
    }

    //endregion

    private fun initAutoPayment() {
        // The intent is dispatched before the id check, so it still runs when the configuration
        // item is missing and no statistics are loaded.
        intent(transformer = AutoPaymentSettingsScreenViewModelInitAutoPaymentClosure())
        val configurationId = cachedConfigurationItem?.id ?: return
        viewModelScope.launch {
            val responseResult = paymentsRepository.loadPaymentStatistics(configurationId)
            when (responseResult) {
                is ResponseResult.Success -> onPaymentStatisticsLoaded(responseResult.data)
                is ResponseResult.Error -> showErrorDialog(responseResult.error)
            }
        }
    }

    private fun onPaymentStatisticsLoaded(paymentStatistics: PaymentStatistics?) {
        // A null statistics result or a null personal account returns silently, leaving the screen
        // as it was.
        val newPersonalAccount = paymentStatistics?.personalAccount ?: return
        cachedConfigurationItem?.personalAccount = newPersonalAccount
        // This is the only call that asks the screen to show the info dialog.
        initAutoPaymentSettingScreen(cachedPaymentInfo, cachedConfigurationItem, true)
    }

    private fun onOfferClicked(title: String?) {
        // A missing configuration item, account or URL is passed as an empty string; a null title
        // is passed the same way.
        val offerAutoPayUrl = cachedConfigurationItem?.personalAccount?.offerAutoPayUrl ?: ""
        intent(transformer = AutoPaymentSettingsScreenViewModelOnOfferClickedClosure(title ?: "", offerAutoPayUrl))
    }

    private fun onAutoPaymentDialogOkButtonClicked() {
        // The OK intent is dispatched first, then the stop request is sent. The stop request may
        // end quietly if the cached data lacks payment info or an id.
        intent(transformer = AutoPaymentSettingsScreenViewModelOnAutoPaymentDialogOkButtonClickedClosure())
        stopAutoPayment()
    }

    private fun showDisableAutoPaymentDialog() {
        intent(transformer = AutoPaymentSettingsScreenViewModelShowDisableAutoPaymentDialogClosure())
    }

    private fun hideAutoPaymentDialog() {
        intent(transformer = AutoPaymentSettingsScreenViewModelHideAutoPaymentDialogClosure())
    }

    internal fun showInfoDialog(mainText: UiText) {
        intent(transformer = AutoPaymentSettingsScreenViewModelShowInfoDialogClosure(mainText))
    }

    private fun hideInfoDialog() {
        intent(transformer = AutoPaymentSettingsScreenViewModelHideInfoDialogClosure())
    }

    private fun onBackPressed() {
        intent(transformer = AutoPaymentSettingsScreenViewModelOnBackPressedClosure())
    }
}
