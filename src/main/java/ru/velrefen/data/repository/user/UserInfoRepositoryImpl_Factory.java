/*
 * Supplies UserInfoRepositoryImpl instances through Dagger's Factory interface, backed by one
 * APIMethods provider. Every get() call resolves that provider and constructs a new repository
 * through newInstance. newInstance can also be called directly with an APIMethods already in hand.
 */
package ru.velrefen.data.repository.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.APIMethods;

public final class UserInfoRepositoryImpl_Factory implements Factory<UserInfoRepositoryImpl> {
  private final Provider<APIMethods> apiServiceProvider;

  public UserInfoRepositoryImpl_Factory(Provider<APIMethods> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserInfoRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UserInfoRepositoryImpl_Factory create(Provider<APIMethods> apiServiceProvider) {
    return new UserInfoRepositoryImpl_Factory(apiServiceProvider);
  }

  public static UserInfoRepositoryImpl newInstance(APIMethods apiService) {
    return new UserInfoRepositoryImpl(apiService);
  }
}
