/*
 * Declares the controller actions the invoice screen calls: reload the invoice, start payment, and
 * record a receipt view.
 */
package ru.velrefen.app.screens.invoice.info;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Invoice;

public interface InvoiceInfoControllerOperations<V extends MVC.ViewOperations> extends MVC.ControllerOperations<V> {
    void loadInvoice();

    void onPayClicked(Invoice invoice);

    void sendReceiptViewEventToGa();
}
