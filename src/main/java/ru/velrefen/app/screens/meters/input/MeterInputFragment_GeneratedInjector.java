/*
 * Entry point a Hilt component implements to inject a MeterInputFragment.
 */
package ru.velrefen.app.screens.meters.input;

public interface MeterInputFragment_GeneratedInjector {
  void injectMeterInputFragment(MeterInputFragment meterInputFragment);
}
