/*
 * Provides the single-utilities variant of the payment widget controller: it turns a PaymentInfo
 * into Paymo settings and reports widget lifecycle events to analytics. The activity sets the
 * configuration item id once, right after creating the controller. getPaymoSettingsData and
 * getConfigurationItemId then read that stored id. Each lifecycle hook except cancellation sends
 * an analytics event tagged with the payment's service type description.
 */
package ru.velrefen.app.screens.payment_widget.single_utilities

import ru.velrefen.App
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetController
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetViewOperations
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.model.PaymentInfoServiceType
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper

class PaymentSingleUtilitiesWidgetController<V : PaymentBaseWidgetViewOperations>(
    userUseCaseAdapter: UserUseCaseAdapter,
    loginModel: LoginModelOperations,
    rbsModel: RbsModelOperations,
    sberTerminalRepository: SberTerminalRepository,
    getPaymoWidgetUseCase: GetPaymoWidgetUseCase
) : PaymentBaseWidgetController<V>(userUseCaseAdapter, loginModel, rbsModel, sberTerminalRepository, getPaymoWidgetUseCase) {

    /**
     * This is null until setConfigurationItemId runs, and it stays null if the caller passes null.
     */
    private var configurationItemId: Long? = null

    fun setConfigurationItemId(configurationItemId: Long?) {
        this.configurationItemId = configurationItemId
    }

    /**
     * Always requests a personal-account payment. The service type is set only for the three
     * mapped types, so any other value, or a null serviceType, leaves the settings' default in
     * place. Example: UTILITIES with a stored id of 42 gives settings with UTILITIES,
     * configurationItemId 42 and the payment's email.
     */
    override fun getPaymoSettingsData(paymentInfo: PaymentInfo): PaymoSettingsData {
        return PaymoSettingsData(
            PaymoSettingsData.PaymentTypes.PERSONAL_ACCOUNT
        ).apply {
            when(paymentInfo.serviceType) {
                PaymentInfoServiceType.REPAIR -> {
                    setServiceType(PaymoSettingsData.ServiceTypes.REPAIR)
                }
                PaymentInfoServiceType.UTILITIES -> {
                    setServiceType(PaymoSettingsData.ServiceTypes.UTILITIES)
                }
                PaymentInfoServiceType.UTILITIES_WITH_INSURANCE -> {
                    setServiceType(PaymoSettingsData.ServiceTypes.UTILITIES_WITH_INSURANCE)
                }
                else -> {}
            }

            // The qualified this reads the controller's id. Inside apply the bare name resolves to
            // the settings object's property, which the next assignment writes. A null id leaves
            // that property untouched.
            val itemId = this@PaymentSingleUtilitiesWidgetController.configurationItemId
            if(itemId != null) {
                configurationItemId = itemId
            }

            email = paymentInfo.email
        }
    }

    /**
     * A null id is reported as 0L, so before setConfigurationItemId has run this returns 0.
     */
    override fun getConfigurationItemId(): Long {
        return this.configurationItemId ?: 0L
    }

    /**
     * No event is sent when serviceType is null. Otherwise the last argument is that type's
     * description, resolved through the application context.
     */
    override fun onWidgetOpenedInner(paymentInfo: PaymentInfo) {
        val serviceType: PaymentInfoServiceType? = paymentInfo.serviceType
        if(serviceType != null) {
            AnalyticsHelper.sendEvent(
                "\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
                "fin_addresses_by_ci: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043a Paymo",
                App.context.getString(serviceType.descrResId)
            )
        }
    }

    /**
     * Shares its first argument with the other hooks and differs only in the second string.
     * Nothing is sent without a service type.
     */
    override fun onPaymentSucceededInner(paymentInfo: PaymentInfo) {
        val serviceType: PaymentInfoServiceType? = paymentInfo.serviceType
        if(serviceType != null) {
            AnalyticsHelper.sendEvent(
                "\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
                "fin_addresses_by_ci: \u0423\u0441\u043f\u0435\u0448\u043d\u043e \u043e\u043f\u043b\u0430\u0447\u0435\u043d \u0441\u0447\u0435\u0442",
                App.context.getString(serviceType.descrResId)
            )
        }
    }

    override fun onPaymentFailedInner(paymentInfo: PaymentInfo) {
        val serviceType: PaymentInfoServiceType? = paymentInfo.serviceType
        if(serviceType != null) {
            AnalyticsHelper.sendEvent(
                "\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
                "fin_addresses_by_ci: \u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u043f\u043b\u0430\u0442\u0435",
                App.context.getString(serviceType.descrResId)
            )
        }
    }

    /**
     * Cancellation deliberately sends no analytics event.
     */
    override fun onPaymentCancelledInner(paymentInfo: PaymentInfo) {}

}
