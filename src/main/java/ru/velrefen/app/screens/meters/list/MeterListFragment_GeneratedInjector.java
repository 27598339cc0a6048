/*
 * Entry point a Hilt component implements to inject a MeterListFragment.
 */
package ru.velrefen.app.screens.meters.list;

public interface MeterListFragment_GeneratedInjector {
  void injectMeterListFragment(MeterListFragment meterListFragment);
}
