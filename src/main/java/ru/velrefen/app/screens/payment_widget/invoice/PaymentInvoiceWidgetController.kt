/*
 * Specialises the base payment widget controller to pay a single invoice as a BILL-type payment.
 * After construction, the activity sets the invoice and configuration item id through the setters,
 * and the overrides read those fields. The four lifecycle hooks send analytics events, each only
 * when the invoice fields it uses are non-null.
 */
package ru.velrefen.app.screens.payment_widget.invoice

import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetController
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetViewOperations
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase
import ru.velrefen.helpers.analytics.AnalyticsHelper

class PaymentInvoiceWidgetController<V : PaymentBaseWidgetViewOperations>(
    userUseCaseAdapter: UserUseCaseAdapter,
    loginModel: LoginModelOperations,
    rbsModel: RbsModelOperations,
    sberTerminalRepository: SberTerminalRepository,
    getPaymoWidgetUseCase: GetPaymoWidgetUseCase,
) : PaymentBaseWidgetController<V>(
    userUseCaseAdapter, loginModel, rbsModel, sberTerminalRepository, getPaymoWidgetUseCase
) {

    /**
     * Stays null until setInvoice runs; every override handles null by skipping what depends on
     * it.
     */
    private var invoice: Invoice? = null
    /**
     * 0 stands for "not set" and is also the activity's default when the extra is absent.
     */
    private var configurationItemId: Long = 0

    fun setInvoice(invoice: Invoice?) {
        this.invoice = invoice
    }

    fun setConfigurationItemId(configurationItemId: Long) {
        this.configurationItemId = configurationItemId
    }

    /**
     * The this@ qualifier is needed because inside apply a bare configurationItemId would refer to
     * the settings object's own property. billId is set only when both the invoice and its id are
     * non-null; otherwise it keeps whatever default PaymoSettingsData gives it.
     */
    override fun getPaymoSettingsData(paymentInfo: PaymentInfo): PaymoSettingsData {
        return PaymoSettingsData(PaymoSettingsData.PaymentTypes.BILL).apply {
            this@PaymentInvoiceWidgetController.invoice?.id?.let { this.billId = it }
            this.configurationItemId = this@PaymentInvoiceWidgetController.configurationItemId
        }
    }

    override fun getConfigurationItemId(): Long {
        // Both branches return the stored value: 42 gives 42 and 0 gives 0.
        return if (configurationItemId != 0L) configurationItemId else 0L
    }

    override fun onWidgetOpenedInner(paymentInfo: PaymentInfo) {
        // The title event is nested, so it is sent only when the subject also exists. A non-null
        // title with a null subject sends nothing.
        invoice?.paymentTicketBasis?.subject?.let {
            AnalyticsHelper.sendEvent("Каталог услуг", "ticket: Переход к оплате счета из заявки", it)
            invoice?.getTitle()?.let { title ->
                AnalyticsHelper.sendEvent("Меню 'Финансы'-'Услуги'", "fin_additional: Нажата кнопка 'Оплатить счет'", title)
            }
        }
    }

    override fun onPaymentSucceededInner(paymentInfo: PaymentInfo) {
        // The service name event fires only after the subject event has been sent.
        invoice?.paymentTicketBasis?.subject?.let {
            AnalyticsHelper.sendEvent("Меню 'Финансы'-'Услуги'", "fin_additional: Оплачен счет", it)
            invoice?.paymentTicketBasis?.serviceName?.let { serviceName ->
                AnalyticsHelper.sendEvent("Каталог услуг", "service_payment: Заявка успешно оплачена", serviceName)
            }
        }
    }

    override fun onPaymentFailedInner(paymentInfo: PaymentInfo) {
        // This hook is gated on the title, not the subject. The nested event reads
        // paymentServiceBasis, where the other hooks read paymentTicketBasis.
        invoice?.getTitle()?.let {
            AnalyticsHelper.sendEvent("Меню 'Финансы'-'Услуги'", "fin_additional: Произошла ошибка при оплате", it)
            invoice?.paymentServiceBasis?.name?.let { name ->
                AnalyticsHelper.sendEvent("Каталог услуг", "service_payment: Ошибка во время оплаты заявки", name)
            }
        }
    }

    override fun onPaymentCancelledInner(paymentInfo: PaymentInfo) {
        // Sends a single event and is skipped entirely when serviceName is null.
        invoice?.paymentTicketBasis?.serviceName?.let {
            AnalyticsHelper.sendEvent("Каталог услуг", "service_payment: Оплата заявки отменена", it)
        }
    }
}
