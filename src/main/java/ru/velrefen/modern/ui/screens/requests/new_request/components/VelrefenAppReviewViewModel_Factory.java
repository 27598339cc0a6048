/*
 * Lets dependency injection build VelrefenAppReviewViewModel from a saved-state handle plus
 * service and login operations. The constructor just stores the providers. get() resolves them and
 * delegates to newInstance, the single place that calls the view model constructor. create is a
 * static shortcut for the constructor.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.components;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;

/**
 * Builds a VelrefenAppReviewViewModel from three providers; every get() yields a new view model.
 */
public final class VelrefenAppReviewViewModel_Factory implements Factory<VelrefenAppReviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ServiceModelOperations> serviceModelProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  public VelrefenAppReviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.serviceModelProvider = serviceModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public VelrefenAppReviewViewModel get() {
    // Resolves providers in the order of newInstance's parameters. An exception from any of them
    // leaves no view model built.
    return newInstance(savedStateHandleProvider.get(), serviceModelProvider.get(), loginModelProvider.get());
  }

  public static VelrefenAppReviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ServiceModelOperations> serviceModelProvider,
      Provider<LoginModelOperations> loginModelProvider) {
    return new VelrefenAppReviewViewModel_Factory(savedStateHandleProvider, serviceModelProvider, loginModelProvider);
  }

  public static VelrefenAppReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      ServiceModelOperations serviceModel, LoginModelOperations loginModel) {
    // Direct constructor call with no caching; callers that already hold the dependencies can use
    // it without providers.
    return new VelrefenAppReviewViewModel(savedStateHandle, serviceModel, loginModel);
  }
}
