/*
 * Supplies GetHouseInfoConfigurationItemsUseCase instances to Dagger, backed by a
 * HouseInfoRepository rather than the ConfigurationItemRepository used by the configuration_item
 * factories. The provider is stored at construction and is read only inside get(), which forwards
 * its result to newInstance.
 */
package ru.velrefen.domain.usecase.house_info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.house_info.HouseInfoRepository;

public final class GetHouseInfoConfigurationItemsUseCase_Factory implements Factory<GetHouseInfoConfigurationItemsUseCase> {
  private final Provider<HouseInfoRepository> repositoryProvider;

  public GetHouseInfoConfigurationItemsUseCase_Factory(
      Provider<HouseInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHouseInfoConfigurationItemsUseCase get() {
    // No caching happens here: two get() calls yield two distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static GetHouseInfoConfigurationItemsUseCase_Factory create(
      Provider<HouseInfoRepository> repositoryProvider) {
    return new GetHouseInfoConfigurationItemsUseCase_Factory(repositoryProvider);
  }

  public static GetHouseInfoConfigurationItemsUseCase newInstance(HouseInfoRepository repository) {
    return new GetHouseInfoConfigurationItemsUseCase(repository);
  }
}
