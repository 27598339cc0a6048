/*
 * Exposes KeyModule's key string as a Dagger Factory. A single instance is created lazily through
 * a nested holder class and reused by create.
 */
package ru.velrefen.modern.ui.screens.services.service_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ServiceInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null. With the constant
    // string KeyModule returns, the check always passes.
    return Preconditions.checkNotNullFromProvides(ServiceInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ServiceInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
