/*
 * Builds ProfileDocumentsRepositoryImpl instances, each taking the APIMethodsNew the provider
 * returns when get is called. The factory holds only that provider, so create just wraps it.
 */
package ru.velrefen.modern.domain.data.repository.profile_documents;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class ProfileDocumentsRepositoryImpl_Factory implements Factory<ProfileDocumentsRepositoryImpl> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public ProfileDocumentsRepositoryImpl_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileDocumentsRepositoryImpl get() {
    // A fresh repository is built per call, and the provider is consulted each time instead of
    // once at construction.
    return newInstance(apiServiceProvider.get());
  }

  public static ProfileDocumentsRepositoryImpl_Factory create(
      Provider<APIMethodsNew> apiServiceProvider) {
    return new ProfileDocumentsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ProfileDocumentsRepositoryImpl newInstance(APIMethodsNew apiService) {
    return new ProfileDocumentsRepositoryImpl(apiService);
  }
}
