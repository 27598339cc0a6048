/*
 * Builds InputCodeViewModel objects from providers for GetRouterInfoUseCase and
 * LoginModelOperations. The factory itself holds only the providers. Each get() resolves both and
 * passes them to newInstance, which runs the constructor. The router info use case comes first,
 * then the login model.
 */
package ru.velrefen.app.screens.newregistration.pincode.inputpincode;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.router.GetRouterInfoUseCase;

public final class InputCodeViewModel_Factory implements Factory<InputCodeViewModel> {
  private final Provider<GetRouterInfoUseCase> getRouterInfoUseCaseProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public InputCodeViewModel_Factory(
      Provider<GetRouterInfoUseCase> getRouterInfoUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.getRouterInfoUseCaseProvider = getRouterInfoUseCaseProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public InputCodeViewModel get() {
    // Both providers are asked again on every call, so each view model receives whatever values
    // they hand out at that moment.
    return newInstance(getRouterInfoUseCaseProvider.get(), loginModelProvider.get());
  }

  public static InputCodeViewModel_Factory create(
      Provider<GetRouterInfoUseCase> getRouterInfoUseCaseProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new InputCodeViewModel_Factory(getRouterInfoUseCaseProvider, loginModelProvider);
  }

  /**
   * Bypasses the providers, so tests or other code can supply ready instances in constructor
   * order.
   */
  public static InputCodeViewModel newInstance(GetRouterInfoUseCase getRouterInfoUseCase,
      LoginModelOperations loginModel) {
    return new InputCodeViewModel(getRouterInfoUseCase, loginModel);
  }
}
