/*
 * Supplies NewKppCreateRequestViewModel instances through Dagger's Factory interface. The
 * constructor stores five providers: saved state, properties, service, KPP request and login
 * operations. Each get() resolves all five and passes them in order to newInstance, which calls
 * the view model constructor. create mirrors the constructor, and newInstance accepts dependencies
 * that are already resolved.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request.new_kpp_create_request_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.KppRequestModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PropertiesModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;

public final class NewKppCreateRequestViewModel_Factory implements Factory<NewKppCreateRequestViewModel> {
  /**
   * Like the other provider fields, this is read lazily, only when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PropertiesModelOperations> propertiesModelProvider;

  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<KppRequestModelOperations> kppRequestModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public NewKppCreateRequestViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertiesModelOperations> propertiesModelProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<KppRequestModelOperations> kppRequestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.propertiesModelProvider = propertiesModelProvider;
    this.serviceModelProvider = serviceModelProvider;
    this.kppRequestModelProvider = kppRequestModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public NewKppCreateRequestViewModel get() {
    // The order here must match newInstance's parameters. A failure in any provider aborts the
    // call before the view model is built.
    return newInstance(savedStateHandleProvider.get(), propertiesModelProvider.get(), serviceModelProvider.get(), kppRequestModelProvider.get(), loginModelProvider.get());
  }

  public static NewKppCreateRequestViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PropertiesModelOperations> propertiesModelProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<KppRequestModelOperations> kppRequestModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new NewKppCreateRequestViewModel_Factory(savedStateHandleProvider, propertiesModelProvider, serviceModelProvider, kppRequestModelProvider, loginModelProvider);
  }

  public static NewKppCreateRequestViewModel newInstance(SavedStateHandle savedStateHandle,
      PropertiesModelOperations propertiesModel, ServiceModelOperations serviceModel,
      KppRequestModelOperations kppRequestModel, LoginModelOperations loginModel) {
    // Each call creates a separate view model; the factory keeps no instance between calls.
    return new NewKppCreateRequestViewModel(savedStateHandle, propertiesModel, serviceModel, kppRequestModel, loginModel);
  }
}
