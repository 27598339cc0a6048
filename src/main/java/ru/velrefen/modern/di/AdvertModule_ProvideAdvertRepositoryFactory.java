/*
 * Exposes AdvertModule.provideAdvertRepository as a Dagger Factory: each get() resolves an
 * APIMethodsNew, calls the module through its INSTANCE field and returns the resulting
 * AdvertsRepository.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.domain.data.repository.adverts.AdvertsRepository;

public final class AdvertModule_ProvideAdvertRepositoryFactory implements Factory<AdvertsRepository> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public AdvertModule_ProvideAdvertRepositoryFactory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AdvertsRepository get() {
    // The provider is asked again on every call, so the repository receives whatever API service
    // the provider yields at that moment.
    return provideAdvertRepository(apiServiceProvider.get());
  }

  public static AdvertModule_ProvideAdvertRepositoryFactory create(
      Provider<APIMethodsNew> apiServiceProvider) {
    return new AdvertModule_ProvideAdvertRepositoryFactory(apiServiceProvider);
  }

  public static AdvertsRepository provideAdvertRepository(APIMethodsNew apiService) {
    // A null AdvertsRepository from the module becomes a NullPointerException here and never
    // reaches injection targets.
    return Preconditions.checkNotNullFromProvides(AdvertModule.INSTANCE.provideAdvertRepository(apiService));
  }
}
