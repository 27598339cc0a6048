/*
 * Builds NewPropertyScreenViewModel objects for Dagger. The factory holds a LoginModelOperations
 * provider and a saved state provider, and get() reads each once and passes them to newInstance,
 * which calls the constructor. create makes a factory from providers, and newInstance builds from
 * values already held.
 */
package ru.velrefen.modern.ui.screens.profile.property.newproperty;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;

public final class NewPropertyScreenViewModel_Factory implements Factory<NewPropertyScreenViewModel> {
  /**
   * Supplies the LoginModelOperations object that becomes the view model's first constructor
   * argument.
   */
  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public NewPropertyScreenViewModel_Factory(Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public NewPropertyScreenViewModel get() {
    // Reads the login operations provider first, then saved state, in constructor parameter order.
    return newInstance(loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static NewPropertyScreenViewModel_Factory create(
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NewPropertyScreenViewModel_Factory(loginModelProvider, savedStateHandleProvider);
  }

  /**
   * Forwards both arguments unchanged to the constructor, with no null checks.
   */
  public static NewPropertyScreenViewModel newInstance(LoginModelOperations loginModel,
      SavedStateHandle savedStateHandle) {
    return new NewPropertyScreenViewModel(loginModel, savedStateHandle);
  }
}
