/*
 * Constructs AdvertsRepository objects for Dagger, handing each one the APIMethodsNew the provider
 * returns at that moment.
 */
package ru.velrefen.modern.domain.data.repository.adverts;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class AdvertsRepository_Factory implements Factory<AdvertsRepository> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public AdvertsRepository_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdvertsRepository get() {
    // This class keeps no instance, so each call returns a new repository.
    return newInstance(apiServiceProvider.get());
  }

  public static AdvertsRepository_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new AdvertsRepository_Factory(apiServiceProvider);
  }

  /**
   * Usable without a factory when an APIMethodsNew is already at hand.
   */
  public static AdvertsRepository newInstance(APIMethodsNew apiService) {
    return new AdvertsRepository(apiService);
  }
}
