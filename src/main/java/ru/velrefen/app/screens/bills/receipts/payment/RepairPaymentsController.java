/*
 * Payments controller for the repair service. It tells the shared PaymentsController logic to use
 * the REPAIR payment type, the account's repair balance and its repair auto payment. It also
 * fetches the payment history one page at a time. loadPage passes the payment model the account id
 * from the configuration item, the REPAIR type name and a fixed page size of 10. It then sends the
 * results or the error back to the pagination loader and the view.
 */
package ru.velrefen.app.screens.bills.receipts.payment;

import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.app.screens.payment.PaymentsController;
import ru.velrefen.app.screens.payment.PaymentsViewOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Payment;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.PersonalAccount;

public class RepairPaymentsController<V extends PaymentsViewOperations> extends PaymentsController<V> {

    public RepairPaymentsController(ConfigurationItem configurationItem, ServiceModelOperations serviceModel, UserModelOperations userModel, LoginModelOperations loginModel) {
        super(configurationItem, serviceModel, userModel, loginModel);
    }

    @Override
    public PaymentInfo.Type getServiceType() {
        return PaymentInfo.Type.REPAIR;
    }

    /**
     * Reads the repair balance from the account, so a null account throws here.
     */
    @Override
    public double getBalance(PersonalAccount personalAccount) {
        return personalAccount.getRepairsBalance();
    }

    @Override
    public AutoPayment getAutoPayment(PersonalAccount personalAccount) {
        return personalAccount.getAutoPaymentRepair();
    }

    /**
     * Asks for the given page with ten items per page. Whether more pages follow is decided by the
     * hasMore flag that the model passes back, not by counting the items.
     */
    @Override
    public void loadPage(int page, PaginationController.ItemsLoader<Payment> loader) {
        getPaymentModel()
                .loadPayments(
                        getMConfigurationItem().getPersonalAccount().getId(),
                        PaymentInfo.Type.REPAIR.name(),
                        page,
                        10,
                        (items, hasMore) -> {
                            // The loader receives the items even when no view is attached. Only
                            // the hideLoading call needs a live view, so only that call is
                            // guarded.
                            loader.onItemsLoaded(items, hasMore);
                            if (isViewAttached()) getView().hideLoading();
                        },
                        error -> {
                            // On failure the loader is not called, so no items arrive for this
                            // page. The error goes to the shared handler, and the loading
                            // indicator is still hidden.
                            handleError(error);
                            if (isViewAttached()) getView().hideLoading();
                        }
                );
    }
}
