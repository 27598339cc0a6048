/*
 * Hilt entry point, installed in the fragment component, through which a BottomAutoPaymentFragment
 * instance receives its injected login model field.
 */
package ru.velrefen.app.screens.bottom_autopayment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomAutoPaymentFragment_GeneratedInjector {
  void injectBottomAutoPaymentFragment(BottomAutoPaymentFragment bottomAutoPaymentFragment);
}
