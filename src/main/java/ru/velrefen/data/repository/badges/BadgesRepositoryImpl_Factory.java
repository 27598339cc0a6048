/*
 * Produces BadgesRepositoryImpl for Dagger. It keeps an APIMethods provider, and get reads that
 * provider before delegating to newInstance.
 */
package ru.velrefen.data.repository.badges;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class BadgesRepositoryImpl_Factory implements Factory<BadgesRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public BadgesRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BadgesRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static BadgesRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new BadgesRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Calls the constructor directly with the given API object, so this method can build a
   * repository without any provider.
   */
  public static BadgesRepositoryImpl newInstance(APIMethods apiService) {
    return new BadgesRepositoryImpl(apiService);
  }
}
