/*
 * Supplies the view model's key string from KeyModule through one shared, stateless factory.
 * create returns a single lazily built instance, and provide rejects a null result through
 * checkNotNullFromProvides.
 */
package ru.velrefen.app.screens.meters.changename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeterChangeNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeterChangeNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeterChangeNameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the instance until create first runs, and Java class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final MeterChangeNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeterChangeNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
