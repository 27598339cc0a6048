/*
 * Hook through which Hilt injects an InvoiceListFragment.
 */
package ru.velrefen.app.screens.invoice;

public interface InvoiceListFragment_GeneratedInjector {
  void injectInvoiceListFragment(InvoiceListFragment invoicesListFragment);
}
