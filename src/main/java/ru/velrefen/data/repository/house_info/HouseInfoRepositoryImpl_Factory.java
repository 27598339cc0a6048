/*
 * Dagger factory for HouseInfoRepositoryImpl. It stores an APIMethods provider and reads it only
 * inside get, which passes the API on to newInstance for construction.
 */
package ru.velrefen.data.repository.house_info;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class HouseInfoRepositoryImpl_Factory implements Factory<HouseInfoRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public HouseInfoRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HouseInfoRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HouseInfoRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new HouseInfoRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Builds the repository directly from an API object; get uses this method, and callers that
   * already have the API can too.
   */
  public static HouseInfoRepositoryImpl newInstance(APIMethods apiService) {
    return new HouseInfoRepositoryImpl(apiService);
  }
}
