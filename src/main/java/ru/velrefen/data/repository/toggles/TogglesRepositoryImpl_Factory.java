/*
 * Supplies TogglesRepositoryImpl instances through Dagger's Factory interface. get() asks the
 * stored APIMethods provider for a value on every call and passes it to newInstance, which
 * constructs a new repository. create builds the factory itself from a provider.
 */
package ru.velrefen.data.repository.toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class TogglesRepositoryImpl_Factory implements Factory<TogglesRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public TogglesRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TogglesRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static TogglesRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new TogglesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static TogglesRepositoryImpl newInstance(APIMethods apiService) {
    return new TogglesRepositoryImpl(apiService);
  }
}
