/*
 * Declares the hook through which Hilt injects an InvoiceInfoActivity's fields.
 */
package ru.velrefen.app.screens.invoice.info;

public interface InvoiceInfoActivity_GeneratedInjector {
  void injectInvoiceInfoActivity(InvoiceInfoActivity invoiceInfoActivity);
}
