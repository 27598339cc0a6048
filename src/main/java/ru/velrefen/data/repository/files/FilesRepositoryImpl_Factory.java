/*
 * Lets Dagger build FilesRepositoryImpl. The factory holds an APIMethods provider from create
 * onward, and get resolves that provider and passes the API to newInstance.
 */
package ru.velrefen.data.repository.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class FilesRepositoryImpl_Factory implements Factory<FilesRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public FilesRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FilesRepositoryImpl get() {
    // The provider is asked again on each call, and every result is a separate repository object.
    return newInstance(apiServiceProvider.get());
  }

  public static FilesRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new FilesRepositoryImpl_Factory(apiServiceProvider);
  }

  public static FilesRepositoryImpl newInstance(APIMethods apiService) {
    return new FilesRepositoryImpl(apiService);
  }
}
