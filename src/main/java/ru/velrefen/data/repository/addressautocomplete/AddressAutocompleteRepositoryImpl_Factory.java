/*
 * Builds AddressAutocompleteRepositoryImpl for Dagger from three providers stored at construction.
 * The create method only wraps the providers and reads none of them, so nothing is resolved until
 * get runs. Then get pulls one value from each provider, in the order API, token, context string,
 * and passes them to newInstance, which calls the constructor directly.
 */
package ru.velrefen.data.repository.addressautocomplete;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.model.DataToken;
import ru.velrefen.data.network.RouterApi;

public final class AddressAutocompleteRepositoryImpl_Factory implements Factory<AddressAutocompleteRepositoryImpl> {
  private final Provider<RouterApi> apiServiceProvider;

  private final Provider<DataToken> dataTokenProvider;

  /**
   * Supplies the String that the constructor receives third, as routerContext.
   */
  private final Provider<String> routerContextProvider;

  public AddressAutocompleteRepositoryImpl_Factory(Provider<RouterApi> apiServiceProvider,
      Provider<DataToken> dataTokenProvider, Provider<String> routerContextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataTokenProvider = dataTokenProvider;
    this.routerContextProvider = routerContextProvider;
  }

  @Override
  public AddressAutocompleteRepositoryImpl get() {
    // Every call queries all three providers again, so whether repositories share a dependency
    // depends on how each provider is scoped.
    return newInstance(apiServiceProvider.get(), dataTokenProvider.get(), routerContextProvider.get());
  }

  public static AddressAutocompleteRepositoryImpl_Factory create(
      Provider<RouterApi> apiServiceProvider, Provider<DataToken> dataTokenProvider,
      Provider<String> routerContextProvider) {
    return new AddressAutocompleteRepositoryImpl_Factory(apiServiceProvider, dataTokenProvider, routerContextProvider);
  }

  public static AddressAutocompleteRepositoryImpl newInstance(RouterApi apiService,
      DataToken dataToken, String routerContext) {
    return new AddressAutocompleteRepositoryImpl(apiService, dataToken, routerContext);
  }
}
