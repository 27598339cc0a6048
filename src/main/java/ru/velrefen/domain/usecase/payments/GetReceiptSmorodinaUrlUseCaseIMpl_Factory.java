/*
 * Builds GetReceiptSmorodinaUrlUseCaseIMpl objects for Dagger, injecting a String endpoint taken
 * from the stored provider. The endpoint is read on each get(), not when the factory is made, so
 * the use case receives whatever value the provider returns at that moment.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReceiptSmorodinaUrlUseCaseIMpl_Factory implements Factory<GetReceiptSmorodinaUrlUseCaseIMpl> {
  private final Provider<String> endpointProvider;

  public GetReceiptSmorodinaUrlUseCaseIMpl_Factory(Provider<String> endpointProvider) {
    this.endpointProvider = endpointProvider;
  }

  @Override
  public GetReceiptSmorodinaUrlUseCaseIMpl get() {
    return newInstance(endpointProvider.get());
  }

  public static GetReceiptSmorodinaUrlUseCaseIMpl_Factory create(
      Provider<String> endpointProvider) {
    return new GetReceiptSmorodinaUrlUseCaseIMpl_Factory(endpointProvider);
  }

  public static GetReceiptSmorodinaUrlUseCaseIMpl newInstance(String endpoint) {
    return new GetReceiptSmorodinaUrlUseCaseIMpl(endpoint);
  }
}
