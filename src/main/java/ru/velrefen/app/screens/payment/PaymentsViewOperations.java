/*
 * Declares what the payments screen's view must offer its controller, on top of the shared MVC
 * view contract and paged Payment loading. This covers showing payment details, tariff and detail
 * lists with their adapter refreshes, visibility checks driven by Properties, debtor messaging,
 * additional services, and the auto-payment switch, cancel confirmation and widget.
 */
package ru.velrefen.app.screens.payment;

import java.util.List;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.app.screens._base.controller.PaginationViewOperations;
import ru.velrefen.domain.models.AutoPayment;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.DetailPayment;
import ru.velrefen.domain.models.Payment;
import ru.velrefen.domain.models.PaymentInfo;
import ru.velrefen.domain.models.Properties;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.Tariff;
import ru.velrefen.domain.models.adapter_items.CalculateTariffService;

/**
 * Операции представления
 */
public interface PaymentsViewOperations extends MVC.ViewOperations, PaginationViewOperations<Payment> {

    void showPaymentDetails(PaymentInfo details, ConfigurationItem service, AutoPayment autoPayment);

    void selectPaymentList();

    void hideLoading();

    void setTariffsItems(List<Tariff> tariffs);

    /**
     * This overload takes the calculation service alongside the tariffs, whereas the one above
     * takes only the list.
     */
    void setTariffsItems(List<Tariff> items, CalculateTariffService tariffService);

    void setDetailItems(DetailPayment details, List<Object> items);

    void notifyDetailsAdapter();

    void checkVisibilityTariff(Properties item);

    void checkVisibilityDetails(Properties item);

    void clearPaymentItems();

    void showMessageForDebtor();

    void onPayClicked();

    void showAdditionalServices(List<Service> additionalServices);

    void updateAutoPayment(AutoPayment autoPayment);

    void onAutoPaymentSwitched(boolean state);

    void showAutoPaymentCancelConfirmation();

    void showAutoPaymentWidget(AutoPayment autoPayment, String note);

    void notifyTariffAdapter(List<Object> items);
}
