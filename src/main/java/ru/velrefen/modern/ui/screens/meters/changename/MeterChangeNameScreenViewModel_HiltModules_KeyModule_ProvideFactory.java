/*
 * Supplies the view model's key string through a single shared, stateless factory, and checks that
 * the value is non-null before returning it.
 */
package ru.velrefen.modern.ui.screens.meters.changename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeterChangeNameScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeterChangeNameScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return MeterChangeNameScreenViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // both get() and direct callers go through this check.
    return Preconditions.checkNotNullFromProvides(MeterChangeNameScreenViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class, so the shared instance is created only the first time create() reads INSTANCE,
  // and it is never replaced.
  private static final class InstanceHolder {
    private static final MeterChangeNameScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterChangeNameScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
