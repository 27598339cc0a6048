/*
 * Dagger factory for DocumentsSearchModel. get obtains an APIMethodsNew from the stored provider
 * and hands it to newInstance, which calls the constructor directly.
 */
package ru.velrefen.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class DocumentsSearchModel_Factory implements Factory<DocumentsSearchModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public DocumentsSearchModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DocumentsSearchModel get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * create only wraps the provider, so no service is fetched until get runs.
   */
  public static DocumentsSearchModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new DocumentsSearchModel_Factory(apiServiceProvider);
  }

  public static DocumentsSearchModel newInstance(APIMethodsNew apiService) {
    return new DocumentsSearchModel(apiService);
  }
}
