/*
 * Builds TogglesRepositoryImpl objects for Dagger: get() pulls an APIMethodsNew from the held
 * provider and passes it to the constructor, so each call yields a new repository.
 */
package ru.velrefen.modern.data.repository.toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class TogglesRepositoryImpl_Factory implements Factory<TogglesRepositoryImpl> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public TogglesRepositoryImpl_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TogglesRepositoryImpl get() {
    // Nothing is cached here; whether the API service is shared between repositories depends on
    // the provider passed to create().
    return newInstance(apiServiceProvider.get());
  }

  public static TogglesRepositoryImpl_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new TogglesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static TogglesRepositoryImpl newInstance(APIMethodsNew apiService) {
    return new TogglesRepositoryImpl(apiService);
  }
}
