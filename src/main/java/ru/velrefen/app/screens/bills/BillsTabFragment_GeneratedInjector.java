/*
 * Declares the call that fills the fields of a BillsTabFragment instance.
 */
package ru.velrefen.app.screens.bills;

public interface BillsTabFragment_GeneratedInjector {
  void injectBillsTabFragment(BillsTabFragment billsTabFragment);
}
