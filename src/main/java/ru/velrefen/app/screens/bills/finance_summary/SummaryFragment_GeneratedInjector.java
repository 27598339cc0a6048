/*
 * Declares the entry point that injects a SummaryFragment's annotated model fields.
 */
package ru.velrefen.app.screens.bills.finance_summary;

public interface SummaryFragment_GeneratedInjector {
  void injectSummaryFragment(SummaryFragment summaryFragment);
}
