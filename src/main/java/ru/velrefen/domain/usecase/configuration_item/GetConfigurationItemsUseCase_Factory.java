/*
 * Supplies GetConfigurationItemsUseCase instances to Dagger from a ConfigurationItemRepository
 * provider held since construction. get() resolves the repository at call time rather than at
 * factory creation, then delegates to newInstance.
 */
package ru.velrefen.domain.usecase.configuration_item;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration_item.ConfigurationItemRepository;

public final class GetConfigurationItemsUseCase_Factory implements Factory<GetConfigurationItemsUseCase> {
  private final Provider<ConfigurationItemRepository> repositoryProvider;

  public GetConfigurationItemsUseCase_Factory(
      Provider<ConfigurationItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConfigurationItemsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetConfigurationItemsUseCase_Factory create(
      Provider<ConfigurationItemRepository> repositoryProvider) {
    return new GetConfigurationItemsUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider entirely, since the caller supplies an already built repository.
   */
  public static GetConfigurationItemsUseCase newInstance(ConfigurationItemRepository repository) {
    return new GetConfigurationItemsUseCase(repository);
  }
}
