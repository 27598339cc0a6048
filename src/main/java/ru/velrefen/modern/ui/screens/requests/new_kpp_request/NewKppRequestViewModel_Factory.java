/*
 * Supplies NewKppRequestViewModel instances through Dagger's Factory interface. The constructor
 * only stores six providers, and nothing is resolved until get() is called. Each get() pulls one
 * value from every provider and passes them in a fixed order to newInstance, which runs the view
 * model constructor. create is a static equivalent of the constructor. newInstance can also be
 * called on its own with dependencies that are already resolved, skipping the providers.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PropertiesModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;

public final class NewKppRequestViewModel_Factory implements Factory<NewKppRequestViewModel> {
  /**
   * Providers are read only inside get(), so each dependency is fetched when a view model is
   * built, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PropertiesModelOperations> propertiesModelProvider;

  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<RequestModelOperations> requestModelProvider;

  private final Provider<UserModelOperations> userModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public NewKppRequestViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertiesModelOperations> propertiesModelProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.propertiesModelProvider = propertiesModelProvider;
    this.serviceModelProvider = serviceModelProvider;
    this.requestModelProvider = requestModelProvider;
    this.userModelProvider = userModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public NewKppRequestViewModel get() {
    // Argument order must match newInstance's parameter list. Java evaluates the provider calls
    // left to right, so if any provider throws, construction stops and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), propertiesModelProvider.get(), serviceModelProvider.get(), requestModelProvider.get(), userModelProvider.get(), loginModelProvider.get());
  }

  public static NewKppRequestViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertiesModelOperations> propertiesModelProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<RequestModelOperations> requestModelProvider,
      Provider<UserModelOperations> userModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new NewKppRequestViewModel_Factory(savedStateHandleProvider, propertiesModelProvider, serviceModelProvider, requestModelProvider, userModelProvider, loginModelProvider);
  }

  public static NewKppRequestViewModel newInstance(SavedStateHandle savedStateHandle,
      PropertiesModelOperations propertiesModel, ServiceModelOperations serviceModel,
      RequestModelOperations requestModel, UserModelOperations userModel,
      LoginModelOperations loginModel) {
    // Builds a new view model on every call; nothing is cached here, so two get() calls give two
    // separate instances.
    return new NewKppRequestViewModel(savedStateHandle, propertiesModel, serviceModel, requestModel, userModel, loginModel);
  }
}
