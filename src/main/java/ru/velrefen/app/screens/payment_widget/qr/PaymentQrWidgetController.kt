/*
 * Drives the QR payment widget on top of the shared base controller. The activity first stores the
 * receipt and instance URL through the two setters. getPaymoSettingsData then copies the receipt's
 * requisites into a settings object for an open-requisites payment. loadWidget shows a loading
 * dialog and fetches the widget in the background, using the unauthorized endpoint when an
 * instance URL is set and the regular one otherwise. The result goes to onWidgetLoaded, or the
 * error goes to handleError. The lifecycle hooks send analytics events for open, success and
 * failure, and none for cancellation.
 */
package ru.velrefen.app.screens.payment_widget.qr

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetController
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetViewOperations
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.QrData
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase
import ru.velrefen.domain.usecase.paymo.GetUnauthorizedPaymoWidgetUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper

class PaymentQrWidgetController<V : PaymentBaseWidgetViewOperations>(
    userUseCaseAdapter: UserUseCaseAdapter,
    loginModel: LoginModelOperations,
    rbsModel: RbsModelOperations,
    sberTerminalRepository: SberTerminalRepository,
    getPaymoWidgetUseCase: GetPaymoWidgetUseCase,
    private val getUnauthorizedPaymoWidgetUseCase: GetUnauthorizedPaymoWidgetUseCase
) : PaymentBaseWidgetController<V>(
    userUseCaseAdapter,
    loginModel,
    rbsModel,
    sberTerminalRepository,
    getPaymoWidgetUseCase
) {

    /**
     * Returns 0 for every instance, whatever receipt is set.
     */
    override fun getConfigurationItemId(): Long = 0
    /**
     * Stays null until setQrReceipt is called, and getPaymoSettingsData reads it.
     */
    private var qrReceipt: QrData? = null
    private var instanceUrl: String? = null

    fun setQrReceipt(qrReceipt: QrData?) {
        this.qrReceipt = qrReceipt
    }

    fun setInstanceUrl(instanceUrl: String?) {
        this.instanceUrl = instanceUrl
    }

    /**
     * With no receipt, only the payment type is set and the email is left unset. With a receipt,
     * each missing field becomes an empty string, so a receipt with no BIC gives payBik "".
     */
    override fun getPaymoSettingsData(paymentInfo: PaymentInfo): PaymoSettingsData {
        val data = PaymoSettingsData(PaymoSettingsData.PaymentTypes.OPEN_REQUISITES)
        qrReceipt?.let {
            data.ls = it.persAcc ?: ""
            data.payBik = it.bic ?: ""
            data.payName = it.recipientName ?: ""
            data.payAccount = it.personalAcc ?: ""
            data.payDestination = it.purpose ?: ""
            data.payInn = it.payeeINN ?: ""
            // KPP is always "0" and is never taken from the receipt.
            data.payKpp = "0"
            data.payerName = it.fullUserName ?:""
            data.payerAddress = it.payerAddress ?: ""
            data.payBank = it.bankName ?: ""
            data.payKor = it.correspAcc ?: ""
            data.payPeriod = it.paymPeriod ?: ""
            // The email comes from paymentInfo, not from the receipt.
            data.email = paymentInfo.email
        }
        return data
    }

    override fun onWidgetOpenedInner(paymentInfo: PaymentInfo) {
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'QR'", "fin_qr: Переход к оплате")
    }

    /**
     * Cancellation sends no analytics event.
     */
    override fun onPaymentCancelledInner(paymentInfo: PaymentInfo) {

    }

    override fun onPaymentSucceededInner(paymentInfo: PaymentInfo) {
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'QR'", "fin_qr: Оплачен счет")
    }

    override fun onPaymentFailedInner(paymentInfo: PaymentInfo) {
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'QR'", "fin_qr: Произошла ошибка при оплате")
    }

    /**
     * The dialog is shown only when a view exists and is attached. The callbacks below run on an
     * IO dispatcher thread.
     */
    override fun loadWidget(paymoSettingsData: PaymoSettingsData) {
        view?.apply {
            if (isViewAttached()) showLoadingDialog()
        }

        // An instance URL means the unauthorized widget endpoint is used
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // TextUtils.isEmpty is true for both null and "", so an instance URL of "" takes the
            // authorized branch.
            if (!TextUtils.isEmpty(instanceUrl)) {
                // orEmpty only satisfies the non-null parameter type, because the check above has
                // already ruled out empty values.
                when (val response = getUnauthorizedPaymoWidgetUseCase(instanceUrl.orEmpty(), paymoSettingsData)) {
                    is ResponseResult.Success -> {
                        // This branch converts the data with toString, so null data becomes the
                        // text "null". The branch below passes "" for null data instead.
                        onWidgetLoaded(response.data.toString())
                    }
                    is ResponseResult.Error -> {
                        handleError(response.error)
                    }
                }
            } else {
                when (val result = getPaymoWidgetUseCase(paymoSettingsData)) {
                    is ResponseResult.Success -> onWidgetLoaded(result.data ?: "")
                    is ResponseResult.Error -> handleError(result.error)
                }
            }
        }
    }
}
