/*
 * Dagger factory that makes PaymentTerminalRepositoryImpl. It stores an APIMethods provider
 * without reading it, and get resolves the provider on each call and passes the API to
 * newInstance.
 */
package ru.velrefen.data.repository.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class PaymentTerminalRepositoryImpl_Factory implements Factory<PaymentTerminalRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public PaymentTerminalRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymentTerminalRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static PaymentTerminalRepositoryImpl_Factory create(
      Provider<APIMethods> apiServiceProvider) {
    return new PaymentTerminalRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository directly from an API object; get relies on this method, and callers that
   * already hold an APIMethods value can use it without a provider.
   */
  public static PaymentTerminalRepositoryImpl newInstance(APIMethods apiService) {
    return new PaymentTerminalRepositoryImpl(apiService);
  }
}
