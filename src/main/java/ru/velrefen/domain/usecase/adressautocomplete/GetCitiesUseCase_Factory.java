/*
 * Dagger factory that builds GetCitiesUseCase from an AddressAutocompleteRepository supplied by a
 * Provider.
 */
package ru.velrefen.domain.usecase.adressautocomplete;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository;

public final class GetCitiesUseCase_Factory implements Factory<GetCitiesUseCase> {
  private final Provider<AddressAutocompleteRepository> repositoryProvider;

  public GetCitiesUseCase_Factory(Provider<AddressAutocompleteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider for a repository on every call and constructs a fresh use case, so this
   * class caches nothing between calls.
   */
  @Override
  public GetCitiesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCitiesUseCase_Factory create(
      Provider<AddressAutocompleteRepository> repositoryProvider) {
    return new GetCitiesUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path, used when the repository is already at hand.
   */
  public static GetCitiesUseCase newInstance(AddressAutocompleteRepository repository) {
    return new GetCitiesUseCase(repository);
  }
}
