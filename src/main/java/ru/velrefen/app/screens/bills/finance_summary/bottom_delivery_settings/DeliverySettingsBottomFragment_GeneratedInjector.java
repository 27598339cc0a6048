/*
 * Hilt entry point installed in the fragment component, used to inject the dependency fields of a
 * DeliverySettingsBottomFragment.
 */
package ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeliverySettingsBottomFragment_GeneratedInjector {
  void injectDeliverySettingsBottomFragment(DeliverySettingsBottomFragment deliverySettingsBottomFragment);
}
