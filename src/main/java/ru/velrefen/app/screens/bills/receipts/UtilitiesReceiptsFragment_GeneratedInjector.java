/*
 * Hilt hook through which the component injects the fields of the utilities receipts fragment.
 */
package ru.velrefen.app.screens.bills.receipts;

public interface UtilitiesReceiptsFragment_GeneratedInjector {
  void injectUtilitiesReceiptsFragment(UtilitiesReceiptsFragment utilitiesReceiptsFragment);
}
