/*
 * Builds a SettingsModel for Dagger by handing an APIMethodsNew from its provider to
 * SettingsModule.provideSettingsModel. get does this on each call, and the static
 * provideSettingsModel is the same step without a factory instance.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.models.profile.SettingsModel;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class SettingsModule_ProvideSettingsModelFactory implements Factory<SettingsModel> {
  private final SettingsModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public SettingsModule_ProvideSettingsModelFactory(SettingsModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingsModel get() {
    // Nothing is cached, so each call repeats the provider lookup and the module call.
    return provideSettingsModel(module, apiServiceProvider.get());
  }

  public static SettingsModule_ProvideSettingsModelFactory create(SettingsModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    return new SettingsModule_ProvideSettingsModelFactory(module, apiServiceProvider);
  }

  public static SettingsModel provideSettingsModel(SettingsModule instance, APIMethodsNew apiService) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsModel(apiService));
  }
}
