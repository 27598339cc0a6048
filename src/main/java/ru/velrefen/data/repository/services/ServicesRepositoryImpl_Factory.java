/*
 * Supplies ServicesRepositoryImpl instances through Dagger's Factory interface from one APIMethods
 * provider. get() resolves the provider on each call and passes the result to newInstance, so
 * every call builds a new repository. create and newInstance are static entry points to the same
 * construction.
 */
package ru.velrefen.data.repository.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class ServicesRepositoryImpl_Factory implements Factory<ServicesRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public ServicesRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServicesRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ServicesRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new ServicesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ServicesRepositoryImpl newInstance(APIMethods apiService) {
    return new ServicesRepositoryImpl(apiService);
  }
}
