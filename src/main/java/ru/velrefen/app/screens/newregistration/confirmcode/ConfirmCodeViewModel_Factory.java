/*
 * Builds ConfirmCodeViewModel instances from three Providers: LoginModelOperations,
 * SavedStateHandle and ConfigurationManager. get() takes one value from each, in that order, and
 * passes them to newInstance, which calls the constructor. create() only stores the Providers.
 * Unlike the address and phone factories, this one also supplies a SavedStateHandle to the view
 * model.
 */
package ru.velrefen.app.screens.newregistration.confirmcode;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.usecase.configuration_legacy.ConfigurationManager;

public final class ConfirmCodeViewModel_Factory implements Factory<ConfirmCodeViewModel> {
  private final Provider<LoginModelOperations> loginModelProvider;

  /**
   * The view model's SavedStateHandle comes from this Provider, and it is read again on every
   * get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  public ConfirmCodeViewModel_Factory(Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ConfirmCodeViewModel get() {
    // Each get() resolves all three Providers again and constructs a new view model, so this
    // factory caches no instance.
    return newInstance(loginModelProvider.get(), savedStateHandleProvider.get(), configManagerProvider.get());
  }

  public static ConfirmCodeViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    return new ConfirmCodeViewModel_Factory(loginModelProvider, savedStateHandleProvider, configManagerProvider);
  }

  public static ConfirmCodeViewModel newInstance(LoginModelOperations loginModel,
      SavedStateHandle savedStateHandle, ConfigurationManager configManager) {
    return new ConfirmCodeViewModel(loginModel, savedStateHandle, configManager);
  }
}
