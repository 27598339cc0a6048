/*
 * Dagger factory for RbsModel that resolves an APIMethodsNew from its provider on each get and
 * passes it to the constructor.
 */
package ru.velrefen.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class RbsModel_Factory implements Factory<RbsModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public RbsModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RbsModel get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * create only wraps the provider, and nothing is resolved until get is called.
   */
  public static RbsModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new RbsModel_Factory(apiServiceProvider);
  }

  public static RbsModel newInstance(APIMethodsNew apiService) {
    return new RbsModel(apiService);
  }
}
