/*
 * Builds StartViewModel instances from six providers: a RetrofitManager, a GetRouterInfoUseCase, a
 * GetTogglesUseCase, a ConfigurationManager and two of LoginModelOperations. get resolves the
 * first five and hands the sixth over unresolved. The constructor and create only store the
 * providers, and newInstance holds the plain constructor call.
 */
package ru.velrefen.app.screens.newregistration.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.core.data.network.retrofit.RetrofitManager;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;
import ru.velrefen.domain.usecase.router.GetRouterInfoUseCase;
import ru.velrefen.domain.usecase.toggles.GetTogglesUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  private final Provider<GetRouterInfoUseCase> getRouterInfoUseCaseProvider;

  private final Provider<GetTogglesUseCase> getTogglesUseCaseProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  // This field and loginModelProvider are both typed Provider<LoginModelOperations>. Only their
  // position in the argument lists tells them apart, so swapped arguments at a call site would
  // still compile.
  private final Provider<LoginModelOperations> oldLoginModelOperationsProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  // Stores the providers without calling them, so no dependency is created until get runs.
  public StartViewModel_Factory(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<GetRouterInfoUseCase> getRouterInfoUseCaseProvider,
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> oldLoginModelOperationsProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
    this.getRouterInfoUseCaseProvider = getRouterInfoUseCaseProvider;
    this.getTogglesUseCaseProvider = getTogglesUseCaseProvider;
    this.configManagerProvider = configManagerProvider;
    this.oldLoginModelOperationsProvider = oldLoginModelOperationsProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public StartViewModel get() {
    // Each call asks the first five providers again and builds a new view model.
    // loginModelProvider is passed as the Provider itself rather than its value, so StartViewModel
    // decides when and how often to call get on it.
    return newInstance(retrofitManagerProvider.get(), getRouterInfoUseCaseProvider.get(), getTogglesUseCaseProvider.get(), configManagerProvider.get(), oldLoginModelOperationsProvider.get(), loginModelProvider);
  }

  public static StartViewModel_Factory create(Provider<RetrofitManager> retrofitManagerProvider,
      Provider<GetRouterInfoUseCase> getRouterInfoUseCaseProvider,
      Provider<GetTogglesUseCase> getTogglesUseCaseProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<LoginModelOperations> oldLoginModelOperationsProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new StartViewModel_Factory(retrofitManagerProvider, getRouterInfoUseCaseProvider, getTogglesUseCaseProvider, configManagerProvider, oldLoginModelOperationsProvider, loginModelProvider);
  }

  // Takes resolved dependencies for all but the last parameter, which stays a Provider. Callers
  // that build the view model without the factory must keep that shape.
  public static StartViewModel newInstance(RetrofitManager retrofitManager,
      GetRouterInfoUseCase getRouterInfoUseCase, GetTogglesUseCase getTogglesUseCase,
      ConfigurationManager configManager, LoginModelOperations oldLoginModelOperations,
      Provider<LoginModelOperations> loginModelProvider) {
    return new StartViewModel(retrofitManager, getRouterInfoUseCase, getTogglesUseCase, configManager, oldLoginModelOperations, loginModelProvider);
  }
}
