/*
 * Supplies ProfileDocumentsRepositoryImpl instances through Dagger's Factory interface from a
 * single APIMethods provider. get() fetches the APIMethods from that provider on every call and
 * hands it to newInstance, which constructs a new repository each time. create is a static
 * alternative to the constructor.
 */
package ru.velrefen.data.repository.profile_documents;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class ProfileDocumentsRepositoryImpl_Factory implements Factory<ProfileDocumentsRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public ProfileDocumentsRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileDocumentsRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ProfileDocumentsRepositoryImpl_Factory create(
      Provider<APIMethods> apiServiceProvider) {
    return new ProfileDocumentsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ProfileDocumentsRepositoryImpl newInstance(APIMethods apiService) {
    return new ProfileDocumentsRepositoryImpl(apiService);
  }
}
