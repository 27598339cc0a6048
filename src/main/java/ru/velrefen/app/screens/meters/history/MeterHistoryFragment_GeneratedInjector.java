/*
 * Entry point a Hilt component implements to inject a MeterHistoryFragment.
 */
package ru.velrefen.app.screens.meters.history;

public interface MeterHistoryFragment_GeneratedInjector {
  void injectMeterHistoryFragment(MeterHistoryFragment meterHistoryFragment);
}
