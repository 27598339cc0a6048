/*
 * Hilt entry interface that injects the payment activity's members.
 */
package ru.velrefen.app.screens.invoice.payment;

public interface InvoicePaymentActivity_GeneratedInjector {
    void injectInvoicePaymentActivity(InvoicePaymentActivity invoicePaymentActivity);
}
