/*
 * Adapts the shared payments controller to utility payments. The balance and the auto-payment come
 * from the utilities fields of the personal account. History is loaded page by page from the
 * payment model, and utility, insured utility and ticket payments are merged into one list. Each
 * page goes to the pagination loader and hides the loading indicator, and a failure also hides it
 * before being passed to handleError.
 */
package ru.velrefen.app.screens.payment.utilities

import ru.velrefen.app.screens._base.controller.PaginationController
import ru.velrefen.app.screens.payment.PaymentsController
import ru.velrefen.app.screens.payment.PaymentsViewOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.AutoPayment
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.Payment
import ru.velrefen.domain.models.PaymentInfo
import ru.velrefen.domain.models.PersonalAccount

class UtilitiesPaymentsController<V : PaymentsViewOperations>(
    configurationItem: ConfigurationItem,
    serviceModel: ServiceModelOperations,
    userModel: UserModelOperations,
    loginModel: LoginModelOperations
) : PaymentsController<V>(configurationItem, serviceModel, userModel, loginModel) {
    public override fun getBalance(personalAccount: PersonalAccount?): Double {
        // Throws if personalAccount is null, whereas getAutoPayment below returns null for the
        // same input.
        return personalAccount!!.utilitiesBalance
    }

    public override fun getAutoPayment(personalAccount: PersonalAccount?): AutoPayment? {
        return personalAccount?.autoPaymentUtilities
    }

    public override fun loadPage(page: Int, itemsLoader: PaginationController.ItemsLoader<Payment?>?) {
        // Pages hold 10 items; the account id is read with !!, so a configuration item without a
        // personal account throws before any request.
        paymentModel.loadUtilitiesAndTicketsPayments(
            mConfigurationItem.personalAccount!!.id,
            page,
            10,
            listOf("UTILITIES", "UTILITIES_WITH_INSURANCE", SERVICE_TYPE_TICKET),
            { data: List<Payment?>?, hasMore: Boolean ->
                itemsLoader?.onItemsLoaded(data, hasMore)
                // The view can be detached or of another kind by the time the callback runs, and
                // the is-check then skips hiding the loader.
                if (getView() is PaymentsViewOperations) {
                    (getView() as PaymentsViewOperations?)!!.hideLoading()
                }
            },
            { emn ->
                if (getView() is PaymentsViewOperations) {
                    (getView() as PaymentsViewOperations?)!!.hideLoading()
                }
                handleError(emn)
            })
    }

    override fun getServiceType(): PaymentInfo.Type {
        return PaymentInfo.Type.UTILITIES
    }

    companion object {
        private const val SERVICE_TYPE_TICKET = "TICKET"
    }
}
