/*
 * Builds SettingsModel objects for Dagger: get pulls an APIMethodsNew from the held provider and
 * passes it to newInstance, which calls the constructor, while create only wraps a provider
 * without resolving it.
 */
package ru.velrefen.domain.models.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class SettingsModel_Factory implements Factory<SettingsModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public SettingsModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingsModel get() {
    // The provider is asked again on every call, and a new SettingsModel is returned each time;
    // nothing is cached here.
    return newInstance(apiServiceProvider.get());
  }

  public static SettingsModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new SettingsModel_Factory(apiServiceProvider);
  }

  public static SettingsModel newInstance(APIMethodsNew apiService) {
    return new SettingsModel(apiService);
  }
}
