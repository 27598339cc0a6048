/*
 * Supplies ProfileViewModel instances to Dagger from five providers held in final fields. get()
 * pulls one value from each provider and passes them to newInstance, which invokes the
 * constructor. The constructor, create(), get() and newInstance all take the dependencies in one
 * order: user, properties, configuration item info, login, saved state. A change to the view
 * model's constructor parameters therefore needs matching edits in each of these places.
 */
package ru.velrefen.modern.ui.screens.profile;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PropertiesModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<PropertiesModelOperations> propertiesModelProvider;

  private final Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  /**
   * The SavedStateHandle comes through a provider like the other dependencies, so each view model
   * receives whatever handle this provider returns at the moment get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProfileViewModel_Factory(Provider<UserModelOperations> userModelProvider,
      Provider<PropertiesModelOperations> propertiesModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userModelProvider = userModelProvider;
    this.propertiesModelProvider = propertiesModelProvider;
    this.configurationItemInfoModelProvider = configurationItemInfoModelProvider;
    this.loginModelProvider = loginModelProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are asked for their values left to right in constructor order, and every call
    // constructs a new ProfileViewModel.
    return newInstance(userModelProvider.get(), propertiesModelProvider.get(), configurationItemInfoModelProvider.get(), loginModelProvider.get(), savedStateHandleProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserModelOperations> userModelProvider,
      Provider<PropertiesModelOperations> propertiesModelProvider,
      Provider<ConfigurationItemInfoModelOperations> configurationItemInfoModelProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewModel_Factory(userModelProvider, propertiesModelProvider, configurationItemInfoModelProvider, loginModelProvider, savedStateHandleProvider);
  }

  /**
   * Static, so code that already holds concrete dependencies can build the view model without
   * wrapping them in providers.
   */
  public static ProfileViewModel newInstance(UserModelOperations userModel,
      PropertiesModelOperations propertiesModel,
      ConfigurationItemInfoModelOperations configurationItemInfoModel,
      LoginModelOperations loginModel, SavedStateHandle savedStateHandle) {
    return new ProfileViewModel(userModel, propertiesModel, configurationItemInfoModel, loginModel, savedStateHandle);
  }
}
