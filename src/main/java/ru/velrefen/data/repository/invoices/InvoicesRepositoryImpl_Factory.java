/*
 * Builds InvoicesRepositoryImpl for Dagger. It holds an APIMethods provider that create only
 * stores, and get reads that provider lazily and forwards the API to newInstance.
 */
package ru.velrefen.data.repository.invoices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class InvoicesRepositoryImpl_Factory implements Factory<InvoicesRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public InvoicesRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public InvoicesRepositoryImpl get() {
    // Each call yields a new repository, and it wraps whatever API object the provider returns at
    // that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static InvoicesRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new InvoicesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static InvoicesRepositoryImpl newInstance(APIMethods apiService) {
    return new InvoicesRepositoryImpl(apiService);
  }
}
