/*
 * Dagger factory for KppRequestModel: get resolves an APIMethodsNew from the stored provider and
 * passes it to newInstance, which runs the constructor; create only stores the provider for later
 * use.
 */
package ru.velrefen.modern.data.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class KppRequestModel_Factory implements Factory<KppRequestModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public KppRequestModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public KppRequestModel get() {
    // No instance is kept between calls, so every get builds a separate KppRequestModel.
    return newInstance(apiServiceProvider.get());
  }

  public static KppRequestModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new KppRequestModel_Factory(apiServiceProvider);
  }

  public static KppRequestModel newInstance(APIMethodsNew apiService) {
    return new KppRequestModel(apiService);
  }
}
