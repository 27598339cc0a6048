/*
 * Turns ConfigurationItemInfoModule.provideHouseInfoModel into a Dagger Factory for
 * HouseInfoModelOperations. It resolves an APIMethodsNew on each get() and delegates to the module
 * object given to create().
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.HouseInfoModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class ConfigurationItemInfoModule_ProvideHouseInfoModelFactory implements Factory<HouseInfoModelOperations> {
  /**
   * This is the same module type the configuration-item factory uses; whether both factories share
   * one module object is up to whoever calls create().
   */
  private final ConfigurationItemInfoModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public ConfigurationItemInfoModule_ProvideHouseInfoModelFactory(ConfigurationItemInfoModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HouseInfoModelOperations get() {
    return provideHouseInfoModel(module, apiServiceProvider.get());
  }

  public static ConfigurationItemInfoModule_ProvideHouseInfoModelFactory create(
      ConfigurationItemInfoModule module, Provider<APIMethodsNew> apiServiceProvider) {
    return new ConfigurationItemInfoModule_ProvideHouseInfoModelFactory(module, apiServiceProvider);
  }

  public static HouseInfoModelOperations provideHouseInfoModel(ConfigurationItemInfoModule instance,
      APIMethodsNew apiService) {
    // checkNotNullFromProvides stops a null HouseInfoModelOperations with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHouseInfoModel(apiService));
  }
}
