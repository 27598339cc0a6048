/*
 * Declares the component method that fills the fields of the meter name change fragment.
 */
package ru.velrefen.app.screens.meters.changename;

public interface MeterChangeNameFragment_GeneratedInjector  {
  void injectMeterChangeNameFragment(MeterChangeNameFragment meterChangeNameFragment);
}
