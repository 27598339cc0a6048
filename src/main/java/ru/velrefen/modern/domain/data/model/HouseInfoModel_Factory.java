/*
 * Creates a HouseInfoModel on each get call by passing an APIMethodsNew from the provider to its
 * constructor. newInstance does the same with an API object already in hand.
 */
package ru.velrefen.modern.domain.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class HouseInfoModel_Factory implements Factory<HouseInfoModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public HouseInfoModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HouseInfoModel get() {
    // No instance is kept, so every call builds another HouseInfoModel.
    return newInstance(apiServiceProvider.get());
  }

  public static HouseInfoModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new HouseInfoModel_Factory(apiServiceProvider);
  }

  public static HouseInfoModel newInstance(APIMethodsNew apiService) {
    return new HouseInfoModel(apiService);
  }
}
