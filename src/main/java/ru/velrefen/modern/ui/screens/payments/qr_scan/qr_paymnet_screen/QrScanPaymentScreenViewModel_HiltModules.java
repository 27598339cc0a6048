/*
 * Registers QrScanPaymentScreenViewModel with Hilt's view model lookup by its fully qualified
 * class name, through a binding module and a key module.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QrScanPaymentScreenViewModel_HiltModules {
  /**
   * Private constructors block instantiation, so both nested modules are used only through their
   * annotated members.
   */
  private QrScanPaymentScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry. The key must stay identical to the
     * string in KeyModule.provide, so moving or renaming the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QrScanPaymentScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen.QrScanPaymentScreenViewModel";
    }
  }
}
