/*
 * Loads a payment widget for one of three payment systems, chosen from the PaymentInfo given
 * through setPaymentInfo, which must happen before the view is attached. onTakeView sends control
 * to a setup method for the payment system, and that method builds the request data and calls the
 * matching loadWidget overload. Each overload shows a loading dialog, then passes the result to
 * the view as HTML or as a URL and hides the dialog. Subclasses supply the Paymo settings and the
 * configuration item id, and get the open, success, failure and cancel events through the abstract
 * Inner hooks. Those hooks run only while paymentInfo is set.
 */
package ru.velrefen.app.screens.payment_widget

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.velrefen.App
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter
import ru.velrefen.app.screens._base.controller.BaseController
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.data.local.sharedpref.LocalSettingsHelper
import ru.velrefen.data.model.User
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.model.PaymentSystem
import ru.velrefen.domain.model.lk.SberPaymentForm
import ru.velrefen.domain.models_old.RbsSettingsDomain
import ru.velrefen.domain.models_old.ResponseRbs
import ru.velrefen.domain.models_old.TypePayment
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase
import ru.velrefen.helpers.DeviceHelper

abstract class PaymentBaseWidgetController<V : PaymentBaseWidgetViewOperations>(
    val userUseCaseAdapter: UserUseCaseAdapter,
    loginModel: LoginModelOperations,
    val rbsModel: RbsModelOperations,
    val sberTerminalRepository: SberTerminalRepository,
    val getPaymoWidgetUseCase: GetPaymoWidgetUseCase,
) : BaseController<V>(loginModel), PaymentBaseWidgetControllerOperations<V> {

    companion object {
        const val VALUE_PLATFORM_ANDROID = "Android"
        const val ERROR_LOAD_PAYMO_CODE = 1009
    }

    /**
     * Stays null until setPaymentInfo is called; every event handler below returns early while it
     * is null.
     */
    private var paymentInfo: PaymentInfo? = null
    /**
     * Built in setupPaymo and then changed in place, including by the user-info callback, which
     * writes the phone into this same object.
     */
    private var paymoSettingsData: PaymoSettingsData? = null

    override fun onTakeView(view: V, fromSaveInstanceState: Boolean) {
        super.onTakeView(view, fromSaveInstanceState)

        // With no paymentInfo the selector falls back to PAYMO, but every branch also requires a
        // non-null serviceType, so nothing is set up in that case.
        when (paymentInfo?.paymentSystem ?: PaymentSystem.PAYMO) {
            PaymentSystem.PAYMO -> {
                if (paymentInfo?.serviceType != null) {
                    setupPaymo()
                }
            }

            PaymentSystem.RBS -> {
                if (paymentInfo?.serviceType != null) {
                    setupRbs()
                }
            }

            PaymentSystem.SBER -> {
                if (paymentInfo?.serviceType != null) {
                    setupSber()
                }
            }

            else -> {}
        }

        // Runs after the setup call returns, so for Paymo the coroutine has been launched but has
        // not finished yet.
        paymentInfo?.let { widgetOpenedInner ->
            onWidgetOpenedInner(widgetOpenedInner)
        }
    }

    protected abstract fun onWidgetOpenedInner(paymentInfo: PaymentInfo)

    private fun setupPaymo() {
        val paymentInfo = paymentInfo ?: return
        // The subclass may return null; in that case every later step that uses paymoSettingsData
        // does nothing, but loadUserInfo still runs.
        paymoSettingsData = getPaymoSettingsData(paymentInfo)

        loadUserInfo()

        // A stored auth token replaces tenantToken only when it is non-empty; otherwise the value
        // from the subclass is kept.
        val token = LocalSettingsHelper.authToken
        if (!TextUtils.isEmpty(token)) {
            paymoSettingsData?.tenantToken = token
        }

        paymoSettingsData?.apply {
            appVersion = "6.5.5"
            platform = VALUE_PLATFORM_ANDROID
            // A missing balance is sent as 0.
            sum = paymentInfo.getBalance() ?: 0L
            // rebill is overwritten only when paymentInfo has one, so the subclass default is kept
            // otherwise.
            paymentInfo.rebill?.let { rebill = it }

            // The split ids are copied only when splitAdditionalInfo is present.
            paymentInfo.splitAdditionalInfo?.apply {
                splitBillsIds = billsId
                splitConfigurationItemsIds = configurationItemsId
                splitConfigurationItemsIdWithLifeInsurance = configurationItemsIdWithLife
                splitConfigurationItemsIdWithHouseInsurance = configurationItemsIdWithHouse
            }
        }

        paymoSettingsData?.let { loadWidget(it) }
    }

    protected abstract fun getPaymoSettingsData(paymentInfo: PaymentInfo): PaymoSettingsData?

    protected abstract fun getConfigurationItemId(): Long

    /**
     * On success, the basic phone is written into paymoSettingsData; on failure, the error goes to
     * handleError with the same arguments that the Paymo load error path uses.
     */
    private fun loadUserInfo() {
        userUseCaseAdapter.getUserInfoForJava(
            { userInfo ->
                userInfo.user?.let { user ->
                    setPaymoSettingsPhone(user)
                }
            },
            { responseError ->
                handleError(responseError, true, null)
            },
        )
    }

    /**
     * Takes the first phone flagged basic; if the list, that entry or its number is missing, the
     * phone is left unchanged.
     */
    private fun setPaymoSettingsPhone(user: User) {
        val phones = user.phones ?: return

        val basePhone = phones.firstOrNull { it.basic } ?: return
        val phone = basePhone.phone ?: return
        paymoSettingsData?.phone = phone
    }

    override fun setPaymentInfo(paymentInfo: PaymentInfo) {
        this.paymentInfo = paymentInfo
    }

    private fun setupRbs() {
        // The arguments are positional: configuration item id, balance (0 if missing), version
        // string, email, and the mapped payment type.
        val paymentInfoServiceType = paymentInfo?.serviceType ?: return
        val rbsSettingsData = RbsSettingsDomain(
            getConfigurationItemId(),
            paymentInfo?.getBalance() ?: 0L,
            "6.5.5",
            paymentInfo?.email,
            getTypePayment(paymentInfoServiceType),
        )

        loadWidget(rbsSettingsData = rbsSettingsData)
    }

    private fun setupSber() {
        val paymentInfoServiceType = paymentInfo?.serviceType ?: return

        // The sum uses the double balance (0.0 if missing), a missing email becomes an empty
        // string, and paymentType is the enum constant's name; the configuration item id is
        // non-null, so the list always has exactly one element.
        val sberPaymentForm = SberPaymentForm(
            sum = paymentInfo?.getBalanceDouble() ?: 0.0,
            appVersion = DeviceHelper.getAppVersion(App.getContext()),
            configurationItemsId = listOfNotNull(getConfigurationItemId()),
            paymentType = paymentInfoServiceType.name,
            email = paymentInfo?.email ?: "",
        )

        loadWidget(sberPaymentForm = sberPaymentForm)
    }

    override fun onPaymentSucceeded() {
        val paymentInfo = paymentInfo ?: return
        onPaymentSucceededInner(paymentInfo)
    }

    override fun onPaymentFailed() {
        val paymentInfo = paymentInfo ?: return
        onPaymentFailedInner(paymentInfo)
        // The success flag is cleared after the subclass hook has run.
        isPaymentSuccess = false
    }

    override fun onPaymentCancelled() {
        val paymentInfo = paymentInfo ?: return
        onPaymentCancelledInner(paymentInfo)
    }

    protected abstract fun onPaymentSucceededInner(paymentInfo: PaymentInfo)
    protected abstract fun onPaymentFailedInner(paymentInfo: PaymentInfo)
    protected abstract fun onPaymentCancelledInner(paymentInfo: PaymentInfo)

    /**
     * Open, so subclasses can replace the Paymo load. The use case runs on the Main dispatcher in
     * a fresh scope with a SupervisorJob.
     */
    protected open fun loadWidget(paymoSettingsData: PaymoSettingsData) {
        if (isViewAttached) {
            view?.showLoadingDialog()
        }

        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            val response = getPaymoWidgetUseCase(paymoSettingsData)
            if (response is ResponseResult.Success) {
                // A Success whose data is null or empty is handled as an error, using a default
                // ErrorModelNew.
                val paymoWidget = response.data as String?
                if (!paymoWidget.isNullOrEmpty()) {
                    onWidgetLoaded(paymoWidget)
                } else {
                    handleError(ErrorModelNew())
                }
            } else if (response is ResponseResult.Error) {
                // For an Error, handleError runs first, then an icon message with an empty title,
                // the error text and ERROR_LOAD_PAYMO_CODE.
                val error = response.error
                handleError(error, true, null)
                if (isViewAttached) {
                    view?.showIconMessage("", error.errorMessage, ERROR_LOAD_PAYMO_CODE)
                }
            }
        }
    }

    /**
     * If the RBS response or its formUrl is null, an empty URL is passed to the view.
     */
    protected fun loadWidget(rbsSettingsData: RbsSettingsDomain) {
        if (isViewAttached) {
            view?.showLoadingDialog()
        }

        rbsModel.getRbsWidget(
            rbsSettingsDomain = rbsSettingsData,
            onSuccessListener = object : RbsModelOperations.OnSuccessListener {
                override fun onSuccess(responseRbs: ResponseRbs?) {
                    onWidgetFromUrlLoaded(responseRbs?.formUrl ?: "")
                }
            },
            onErrorListener = {
                handleError(it)
            },
        )
    }

    protected fun loadWidget(sberPaymentForm: SberPaymentForm) {
        if (isViewAttached) {
            view?.showLoadingDialog()
        }

        sberTerminalRepository.getWidget(
            data = sberPaymentForm,
            onSuccess = {
                onWidgetFromUrlLoaded(it.formUrl)
            },
            onError = {
                handleError(it)
            },
        )
    }

    /**
     * If the view is not attached, the HTML is dropped and the dialog is not touched.
     */
    protected fun onWidgetLoaded(html: String) {
        if (isViewAttached) {
            view?.showWidget(html)
            view?.hideLoadingDialog()
        }
    }

    /**
     * Same rule as onWidgetLoaded: nothing happens unless the view is attached.
     */
    protected fun onWidgetFromUrlLoaded(url: String) {
        if (isViewAttached) {
            view?.showWidgetFromUrl(url)
            view?.hideLoadingDialog()
        }
    }

    /**
     * Any service type not listed here maps to UTILITIES. For example, BULK_TOTAL_PAYMENT maps to
     * COMMON_BY_ACCOUNTS, while REPAIR keeps the same name.
     */
    private fun getTypePayment(paymentInfoServiceType: PaymentInfoServiceType): TypePayment {
        return when (paymentInfoServiceType) {
            PaymentInfoServiceType.REPAIR -> TypePayment.REPAIR
            PaymentInfoServiceType.UTILITIES_WITH_INSURANCE -> TypePayment.UTILITIES_WITH_INSURANCE
            PaymentInfoServiceType.BULK_TOTAL_PAYMENT -> TypePayment.COMMON_BY_ACCOUNTS
            PaymentInfoServiceType.BULK_UTILITIES_PAYMENT -> TypePayment.COMMON_UTILITIES
            PaymentInfoServiceType.BULK_REPAIR_PAYMENT -> TypePayment.COMMON_REPAIRS
            else -> TypePayment.UTILITIES
        }
    }

    /**
     * False by default; it is set from outside through setIsPaymentSuccess and cleared by
     * onPaymentFailed.
     */
    private var isPaymentSuccess = false

    override fun setIsPaymentSuccess(isPaymentSuccess: Boolean) {
        this.isPaymentSuccess = isPaymentSuccess
    }

    override fun getIsPaymentSuccess(): Boolean {
        return isPaymentSuccess
    }
}
