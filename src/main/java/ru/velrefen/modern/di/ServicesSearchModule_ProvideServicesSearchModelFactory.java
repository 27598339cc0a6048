/*
 * Supplies ServicesSearchModelOperations to Dagger: get takes an APIMethodsNew from the provider
 * and passes it, with the stored module, to the module's provideServicesSearchModel. The static
 * create and provideServicesSearchModel methods let a component build the factory, or make the
 * same call without a factory instance.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ServicesSearchModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class ServicesSearchModule_ProvideServicesSearchModelFactory implements Factory<ServicesSearchModelOperations> {
  private final ServicesSearchModule module;

  private final Provider<APIMethodsNew> apiServiceProvider;

  public ServicesSearchModule_ProvideServicesSearchModelFactory(ServicesSearchModule module,
      Provider<APIMethodsNew> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ServicesSearchModelOperations get() {
    // The provider is asked on every call, so any caching of the API object is left to that
    // provider.
    return provideServicesSearchModel(module, apiServiceProvider.get());
  }

  public static ServicesSearchModule_ProvideServicesSearchModelFactory create(
      ServicesSearchModule module, Provider<APIMethodsNew> apiServiceProvider) {
    return new ServicesSearchModule_ProvideServicesSearchModelFactory(module, apiServiceProvider);
  }

  public static ServicesSearchModelOperations provideServicesSearchModel(
      ServicesSearchModule instance, APIMethodsNew apiService) {
    // A null result from the module throws a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesSearchModel(apiService));
  }
}
