/*
 * Creates SberTerminalRepositoryImpl for Dagger. An APIMethods provider is kept from construction,
 * and get reads it lazily and passes the API to newInstance, which calls the constructor.
 */
package ru.velrefen.data.repository.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class SberTerminalRepositoryImpl_Factory implements Factory<SberTerminalRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public SberTerminalRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SberTerminalRepositoryImpl get() {
    // Every call produces a separate repository, and whether its API object is shared with others
    // depends on the provider.
    return newInstance(apiServiceProvider.get());
  }

  public static SberTerminalRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new SberTerminalRepositoryImpl_Factory(apiServiceProvider);
  }

  public static SberTerminalRepositoryImpl newInstance(APIMethods apiService) {
    return new SberTerminalRepositoryImpl(apiService);
  }
}
