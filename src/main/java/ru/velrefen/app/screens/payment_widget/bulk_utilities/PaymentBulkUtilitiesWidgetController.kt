/*
 * Tailors the shared payment widget flow to bulk and split utility payments by overriding the
 * hooks of PaymentBaseWidgetController. getPaymoSettingsData turns a PaymentInfo into widget
 * settings. The on...Inner hooks report the widget's opening and the payment outcome. Opening,
 * success and failure each send one analytics event labelled with the text of the service type's
 * description resource, while cancellation sends nothing.
 */
package ru.velrefen.app.screens.payment_widget.bulk_utilities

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

class PaymentBulkUtilitiesWidgetController<V: PaymentBaseWidgetViewOperations>(
		userUseCaseAdapter: UserUseCaseAdapter,
		loginModel: LoginModelOperations,
		rbsModel: RbsModelOperations,
		sberTerminalRepository: SberTerminalRepository,
		getPaymoWidgetUseCase: GetPaymoWidgetUseCase
): PaymentBaseWidgetController<V>(userUseCaseAdapter, loginModel, rbsModel, sberTerminalRepository, getPaymoWidgetUseCase) {

	/**
	 * Returns fresh settings on every call; the when picks the first matching service type and
	 * sets the payment type, and the service type as well for one case.
	 */
	override fun getPaymoSettingsData(paymentInfo: PaymentInfo): PaymoSettingsData {
		val paymoSettings = PaymoSettingsData()
		// A null or unlisted service type matches no branch, so setPaymentType is never called and
		// only the email is filled in.
		when {
			paymentInfo.serviceType === PaymentInfoServiceType.BULK_TOTAL_PAYMENT -> paymoSettings.setPaymentType(PaymoSettingsData.PaymentTypes.COMMON_BY_ACCOUNTS)
			paymentInfo.serviceType === PaymentInfoServiceType.BULK_UTILITIES_PAYMENT -> {
				paymoSettings.setPaymentType(PaymoSettingsData.PaymentTypes.COMMON_UTILITIES)
			}
			paymentInfo.serviceType === PaymentInfoServiceType.BULK_REPAIR_PAYMENT -> {
				paymoSettings.setPaymentType(PaymoSettingsData.PaymentTypes.COMMON_REPAIRS)
			}
			// For example, SPLIT_SINGLE gives PAYMO_SPLIT with service type UTILITIES, while
			// SPLIT_INVOICE and SPLIT_TOTAL below get PAYMO_SPLIT with no service type.
			paymentInfo.serviceType === PaymentInfoServiceType.SPLIT_SINGLE -> {
				paymoSettings.setPaymentType(PaymoSettingsData.PaymentTypes.PAYMO_SPLIT)
				paymoSettings.setServiceType(PaymoSettingsData.ServiceTypes.UTILITIES)
			}
			paymentInfo.serviceType === PaymentInfoServiceType.SPLIT_INVOICE || paymentInfo.serviceType === PaymentInfoServiceType.SPLIT_TOTAL -> {
				paymoSettings.setPaymentType(PaymoSettingsData.PaymentTypes.PAYMO_SPLIT)
			}
		}
		// Copied for every service type, including ones no branch matched.
		paymoSettings.email = paymentInfo.email
		return paymoSettings
	}

	/**
	 * Always 0 for this controller, whatever the payment.
	 */
	override fun getConfigurationItemId(): Long = 0

	/**
	 * Sends nothing when the service type or its description resource is null; otherwise the
	 * resource is resolved through the application context to form the event label.
	 */
	override fun onWidgetOpenedInner(paymentInfo: PaymentInfo) {
		paymentInfo.serviceType?.descrResId?.let { descrResId ->
			AnalyticsHelper.sendEvent(
					"\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
					"fin_addresses_by_ci: \u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u043a Paymo",
					App.context.getString(descrResId)
			)
		}
	}

	/**
	 * Cancellation is left unreported for these payments.
	 */
	override fun onPaymentCancelledInner(paymentInfo: PaymentInfo) {}

	/**
	 * Same null guard and label as the opening event; only the second argument differs.
	 */
	override fun onPaymentSucceededInner(paymentInfo: PaymentInfo) {
		paymentInfo.serviceType?.descrResId?.let { descrResId ->
			AnalyticsHelper.sendEvent(
					"\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
					"fin_addresses_by_ci: \u0423\u0441\u043f\u0435\u0448\u043d\u043e \u043e\u043f\u043b\u0430\u0447\u0435\u043d \u0441\u0447\u0435\u0442",
					App.context.getString(descrResId)
			)
		}
	}

	/**
	 * Failure follows the same pattern, so all three events share the first argument and the
	 * service-type label.
	 */
	override fun onPaymentFailedInner(paymentInfo: PaymentInfo) {
		paymentInfo.serviceType?.descrResId?.let { descrResId ->
			AnalyticsHelper.sendEvent(
					"\u041c\u0435\u043d\u044e '\u0424\u0438\u043d\u0430\u043d\u0441\u044b'-'\u0410\u0434\u0440\u0435\u0441\u0430'",
					"fin_addresses_by_ci: \u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043e\u043f\u043b\u0430\u0442\u0435",
					App.context.getString(descrResId)
			)
		}
	}

}
