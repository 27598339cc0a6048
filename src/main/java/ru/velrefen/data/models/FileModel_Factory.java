/*
 * Dagger factory for FileModel that resolves an APIMethodsNew from its provider on each get and
 * builds the model with it.
 */
package ru.velrefen.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class FileModel_Factory implements Factory<FileModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public FileModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FileModel get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * create only stores the provider, and the service is requested lazily in get.
   */
  public static FileModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new FileModel_Factory(apiServiceProvider);
  }

  public static FileModel newInstance(APIMethodsNew apiService) {
    return new FileModel(apiService);
  }
}
