/*
 * Dagger factory producing GetStreetsUseCase, with its AddressAutocompleteRepository resolved
 * through an injected Provider.
 */
package ru.velrefen.domain.usecase.adressautocomplete;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository;

public final class GetStreetsUseCase_Factory implements Factory<GetStreetsUseCase> {
  private final Provider<AddressAutocompleteRepository> repositoryProvider;

  public GetStreetsUseCase_Factory(Provider<AddressAutocompleteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call fetches the repository from the provider and returns a new use case rather than a
   * shared one.
   */
  @Override
  public GetStreetsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetStreetsUseCase_Factory create(
      Provider<AddressAutocompleteRepository> repositoryProvider) {
    return new GetStreetsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a given repository, bypassing the provider.
   */
  public static GetStreetsUseCase newInstance(AddressAutocompleteRepository repository) {
    return new GetStreetsUseCase(repository);
  }
}
