/*
 * Supplies AppVersionRepositoryImpl objects to Dagger by taking a router context string and a
 * RouterApi from two providers on every get() and handing both to the constructor. create() is the
 * static entry point for wiring, and newInstance() builds a repository directly from values the
 * caller already holds.
 */
package ru.velrefen.modern.data.repository.version_app;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.RouterApi;

public final class AppVersionRepositoryImpl_Factory implements Factory<AppVersionRepositoryImpl> {
  private final Provider<String> routerContextProvider;

  private final Provider<RouterApi> routerApiProvider;

  public AppVersionRepositoryImpl_Factory(Provider<String> routerContextProvider,
      Provider<RouterApi> routerApiProvider) {
    this.routerContextProvider = routerContextProvider;
    this.routerApiProvider = routerApiProvider;
  }

  @Override
  public AppVersionRepositoryImpl get() {
    // Java evaluates arguments left to right, so the context string is fetched before the
    // RouterApi and the constructor runs last.
    return newInstance(routerContextProvider.get(), routerApiProvider.get());
  }

  public static AppVersionRepositoryImpl_Factory create(Provider<String> routerContextProvider,
      Provider<RouterApi> routerApiProvider) {
    return new AppVersionRepositoryImpl_Factory(routerContextProvider, routerApiProvider);
  }

  public static AppVersionRepositoryImpl newInstance(String routerContext, RouterApi routerApi) {
    return new AppVersionRepositoryImpl(routerContext, routerApi);
  }
}
