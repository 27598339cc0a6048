/*
 * Dagger factory for AdvertModel: get resolves an APIMethodsNew from the stored provider and hands
 * it to newInstance, which calls the constructor; create merely wraps the provider.
 */
package ru.velrefen.modern.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class AdvertModel_Factory implements Factory<AdvertModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public AdvertModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdvertModel get() {
    // Each call resolves the provider again and returns a new AdvertModel.
    return newInstance(apiServiceProvider.get());
  }

  public static AdvertModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new AdvertModel_Factory(apiServiceProvider);
  }

  public static AdvertModel newInstance(APIMethodsNew apiService) {
    return new AdvertModel(apiService);
  }
}
