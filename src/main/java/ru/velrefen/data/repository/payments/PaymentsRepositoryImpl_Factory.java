/*
 * Builds PaymentsRepositoryImpl for Dagger from an APIMethods provider that create only stores.
 * The get method resolves the provider and delegates construction to newInstance.
 */
package ru.velrefen.data.repository.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public PaymentsRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    // Returns a new repository each time, and the provider is asked again for the API on every
    // call.
    return newInstance(apiServiceProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new PaymentsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static PaymentsRepositoryImpl newInstance(APIMethods apiService) {
    return new PaymentsRepositoryImpl(apiService);
  }
}
