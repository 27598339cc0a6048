/*
 * Supplies AppVersionRepositoryImpl instances through Dagger's Factory interface. Unlike the other
 * single-dependency repository factories, its one dependency is a RouterApi rather than an
 * APIMethods. get() resolves the provider on each call and constructs a new repository through
 * newInstance.
 */
package ru.velrefen.data.repository.version_app;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.data.network.RouterApi;

public final class AppVersionRepositoryImpl_Factory implements Factory<AppVersionRepositoryImpl> {
  private final Provider<RouterApi> routerApiProvider;

  public AppVersionRepositoryImpl_Factory(Provider<RouterApi> routerApiProvider) {
    this.routerApiProvider = routerApiProvider;
  }

  @Override
  public AppVersionRepositoryImpl get() {
    return newInstance(routerApiProvider.get());
  }

  public static AppVersionRepositoryImpl_Factory create(Provider<RouterApi> routerApiProvider) {
    return new AppVersionRepositoryImpl_Factory(routerApiProvider);
  }

  public static AppVersionRepositoryImpl newInstance(RouterApi routerApi) {
    return new AppVersionRepositoryImpl(routerApi);
  }
}
