/*
 * Hilt hook through which the component injects the fields of the repair receipts fragment.
 */
package ru.velrefen.app.screens.bills.receipts;

public interface RepairReceiptsFragment_GeneratedInjector {
  void injectRepairReceiptsFragment(RepairReceiptsFragment repairReceiptsFragment);
}
