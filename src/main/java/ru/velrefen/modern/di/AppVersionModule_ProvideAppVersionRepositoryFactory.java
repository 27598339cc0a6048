/*
 * Bridges an AppVersionModule instance to Dagger: get() resolves the router context string and the
 * RouterApi, then asks the held module for an AppVersionRepository. The other modules here, such
 * as AppModule and AdvertModule, are reached through INSTANCE, but this module object is passed in
 * through create(), so the caller chooses which object backs the factory. A null result from the
 * module raises NullPointerException.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.RouterApi;
import ru.velrefen.modern.domain.data.repository.AppVersionRepository;

public final class AppVersionModule_ProvideAppVersionRepositoryFactory implements Factory<AppVersionRepository> {
  private final AppVersionModule module;

  private final Provider<String> routerContextProvider;

  private final Provider<RouterApi> routerApiProvider;

  public AppVersionModule_ProvideAppVersionRepositoryFactory(AppVersionModule module,
      Provider<String> routerContextProvider, Provider<RouterApi> routerApiProvider) {
    this.module = module;
    this.routerContextProvider = routerContextProvider;
    this.routerApiProvider = routerApiProvider;
  }

  @Override
  public AppVersionRepository get() {
    // Arguments are evaluated left to right: the context string first, then the RouterApi, and
    // both before the module method runs.
    return provideAppVersionRepository(module, routerContextProvider.get(), routerApiProvider.get());
  }

  public static AppVersionModule_ProvideAppVersionRepositoryFactory create(AppVersionModule module,
      Provider<String> routerContextProvider, Provider<RouterApi> routerApiProvider) {
    return new AppVersionModule_ProvideAppVersionRepositoryFactory(module, routerContextProvider, routerApiProvider);
  }

  public static AppVersionRepository provideAppVersionRepository(AppVersionModule instance,
      String routerContext, RouterApi routerApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionRepository(routerContext, routerApi));
  }
}
