/*
 * Supplies GetConfigurationItemByIdUseCase instances to Dagger. Each one is built from a
 * GetConfigurationItemsFullInfoUseCase taken from the stored provider, so this use case depends on
 * another use case rather than on a repository. get() and newInstance end in the same constructor
 * call.
 */
package ru.velrefen.domain.usecase.configuration_item;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfigurationItemByIdUseCase_Factory implements Factory<GetConfigurationItemByIdUseCase> {
  private final Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider;

  public GetConfigurationItemByIdUseCase_Factory(
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider) {
    this.getConfigurationItemsFullInfoUseCaseProvider = getConfigurationItemsFullInfoUseCaseProvider;
  }

  @Override
  public GetConfigurationItemByIdUseCase get() {
    // The provider is queried on every call and a new use case is wrapped around its result, so
    // nothing is cached here.
    return newInstance(getConfigurationItemsFullInfoUseCaseProvider.get());
  }

  public static GetConfigurationItemByIdUseCase_Factory create(
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider) {
    return new GetConfigurationItemByIdUseCase_Factory(getConfigurationItemsFullInfoUseCaseProvider);
  }

  public static GetConfigurationItemByIdUseCase newInstance(
      GetConfigurationItemsFullInfoUseCase getConfigurationItemsFullInfoUseCase) {
    return new GetConfigurationItemByIdUseCase(getConfigurationItemsFullInfoUseCase);
  }
}
