/*
 * Dagger factory building GetCompanyPaymentInfoUseCase from a ConfigurationRepository that a
 * Provider supplies.
 */
package ru.velrefen.domain.usecase.configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration.ConfigurationRepository;

public final class GetCompanyPaymentInfoUseCase_Factory implements Factory<GetCompanyPaymentInfoUseCase> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public GetCompanyPaymentInfoUseCase_Factory(Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository through the provider and returns a use case constructed anew on each
   * call, with no caching in this factory.
   */
  @Override
  public GetCompanyPaymentInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static helper that wraps the given provider in a factory instance.
   */
  public static GetCompanyPaymentInfoUseCase_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new GetCompanyPaymentInfoUseCase_Factory(repositoryProvider);
  }

  public static GetCompanyPaymentInfoUseCase newInstance(ConfigurationRepository repository) {
    return new GetCompanyPaymentInfoUseCase(repository);
  }
}
