/*
 * Supplies GetHouseInfoUseCase instances to Dagger from a stored HouseInfoRepository provider, the
 * same repository type used by GetHouseInfoConfigurationItemsUseCase_Factory. get() fetches the
 * repository and delegates construction to newInstance.
 */
package ru.velrefen.domain.usecase.house_info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.house_info.HouseInfoRepository;

public final class GetHouseInfoUseCase_Factory implements Factory<GetHouseInfoUseCase> {
  private final Provider<HouseInfoRepository> repositoryProvider;

  public GetHouseInfoUseCase_Factory(Provider<HouseInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHouseInfoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static method for wiring code.
   */
  public static GetHouseInfoUseCase_Factory create(
      Provider<HouseInfoRepository> repositoryProvider) {
    return new GetHouseInfoUseCase_Factory(repositoryProvider);
  }

  public static GetHouseInfoUseCase newInstance(HouseInfoRepository repository) {
    return new GetHouseInfoUseCase(repository);
  }
}
