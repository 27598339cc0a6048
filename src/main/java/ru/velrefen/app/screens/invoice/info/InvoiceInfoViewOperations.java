/*
 * Declares what the invoice controller can ask its screen to do: switch loading and content
 * visibility, bind the configuration item, show an invoice, and open payment.
 */
package ru.velrefen.app.screens.invoice.info;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Invoice;

public interface InvoiceInfoViewOperations extends MVC.ViewOperations {
    void showPayScreen(Invoice invoice);

    void showInfo(Invoice invoice);

    void showLoading();

    void hideLoading();

    void hideContent();

    void showContent();

    void showBaseConfigurationItem(ConfigurationItem configurationItem, long invoiceId);
}
