/*
 * Hilt entry point through which the component injects the fields of ReceiptTabFragment.
 */
package ru.velrefen.app.screens.bills.receipts;

public interface ReceiptTabFragment_GeneratedInjector {
  void injectReceiptTabFragment(ReceiptTabFragment receiptTabFragment);
}
