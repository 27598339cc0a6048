/*
 * Supplies GetConfigurationItemsFullInfoUseCase instances to Dagger, each wrapping the
 * ConfigurationItemRepository obtained from the stored provider. Objects of this type are the
 * input that GetConfigurationItemByIdUseCase_Factory passes on. get() resolves the dependency and
 * hands it to newInstance, which other wiring can also call directly with a repository.
 */
package ru.velrefen.domain.usecase.configuration_item;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.configuration_item.ConfigurationItemRepository;

public final class GetConfigurationItemsFullInfoUseCase_Factory implements Factory<GetConfigurationItemsFullInfoUseCase> {
  private final Provider<ConfigurationItemRepository> repositoryProvider;

  public GetConfigurationItemsFullInfoUseCase_Factory(
      Provider<ConfigurationItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetConfigurationItemsFullInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetConfigurationItemsFullInfoUseCase_Factory create(
      Provider<ConfigurationItemRepository> repositoryProvider) {
    return new GetConfigurationItemsFullInfoUseCase_Factory(repositoryProvider);
  }

  public static GetConfigurationItemsFullInfoUseCase newInstance(
      ConfigurationItemRepository repository) {
    return new GetConfigurationItemsFullInfoUseCase(repository);
  }
}
