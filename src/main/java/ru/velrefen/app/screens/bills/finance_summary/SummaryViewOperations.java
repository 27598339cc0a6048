/*
 * Declares the operations a finance summary view must offer to the code that drives it. These
 * cover loading state, addresses, additional services, an empty state and receipts, plus opening
 * single-payment, bulk-payment and receipt-list screens. It extends the base MVC view contract, so
 * an implementer must meet both sets of members.
 */
package ru.velrefen.app.screens.bills.finance_summary;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.PersonalAccountReceipt;
import ru.velrefen.domain.models.Service;
import ru.velrefen.modern.data.model.PaymentTerminalCommission;

interface SummaryViewOperations extends MVC.ViewOperations {

    void setIntegrationSettings(boolean isDebtor, boolean showAutoPayments);

    void showMessageForDebtor();

    void showVerificationScreen(boolean isDebtor);

    void showLoading();

    void hideLoading();

    void showAddresses(List<Object> addresses);

    void showDatePicker();

    void showAdditionalServices(List<Service> services);

    void showEmptyScreen();

    /**
     * Single-payment details carry the auto-payment and configuration item along with the payment
     * info.
     */
    void openSinglePaymentDetails(PaymentInfo paymentInfo, AutoPayment autoPayment, ConfigurationItem configurationItem);

    /**
     * Bulk details take terminal commissions instead of a configuration item.
     */
    void openBulkPaymentDetails(PaymentInfo paymentInfo, PaymentTerminalCommission commissions);

    void openReceiptsListScreen(ConfigurationItem configurationItem, PaymentInfo.Type type);

    void showReceipt(PersonalAccountReceipt personalAccountReceipt);

    void showDeliverySettings(ConfigurationItem configurationItem);
}
