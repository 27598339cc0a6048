/*
 * View contract for the payment screen: show an invoice, and open the payment screen with payment
 * info and item id.
 */
package ru.velrefen.app.screens.invoice.payment;

import ru.velrefen.app.screens._base.controller.MVC;
import ru.velrefen.domain.models.Invoice;
import ru.velrefen.domain.models.PaymentInfo;

public interface InvoicePaymentViewOperations extends MVC.ViewOperations {


    void showInvoice(Invoice invoice);

    void showPayScreen(PaymentInfo paymentInfo, Invoice invoice, long configurationItemId);

}
