/*
 * Supplies RequestRepositoryImpl instances through Dagger's Factory interface. Each get() call
 * takes an APIMethods from the stored provider and passes it to newInstance, which constructs a
 * fresh repository. Nothing is cached, so repeated calls produce separate objects.
 */
package ru.velrefen.data.repository.requests;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class RequestRepositoryImpl_Factory implements Factory<RequestRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public RequestRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RequestRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RequestRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new RequestRepositoryImpl_Factory(apiServiceProvider);
  }

  public static RequestRepositoryImpl newInstance(APIMethods apiService) {
    return new RequestRepositoryImpl(apiService);
  }
}
