/*
 * Builds ServicesViewModel instances for dependency injection from five Providers, one for each
 * constructor dependency. No dependency is resolved until get is called. Callers either construct
 * the factory or use create, then call get for a wired instance. newInstance serves code that
 * already holds resolved values. get, create, newInstance and the ServicesViewModel constructor
 * all take their arguments in one positional order. Every parameter has a distinct type, so a
 * reordering fails to compile rather than passing the wrong dependency.
 */
package ru.velrefen.modern.ui.screens.services;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetCurrentConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.services.GetServicesByClientIdUseCase;
import ru.velrefen.domain.usecase.services.GetServicesByQueryUseCase;

/**
 * Implements Dagger's Factory, so the graph can use it wherever a Provider of ServicesViewModel is
 * needed. Its only state is the five providers, assigned once in the constructor.
 */
public final class ServicesViewModel_Factory implements Factory<ServicesViewModel> {
  private final Provider<GetServicesByQueryUseCase> getServicesByQueryUseCaseProvider;

  private final Provider<GetServicesByClientIdUseCase> getServicesByClientIdUseCaseProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers without calling them, so building the factory obtains no use case
   * and no SavedStateHandle.
   */
  public ServicesViewModel_Factory(
      Provider<GetServicesByQueryUseCase> getServicesByQueryUseCaseProvider,
      Provider<GetServicesByClientIdUseCase> getServicesByClientIdUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getServicesByQueryUseCaseProvider = getServicesByQueryUseCaseProvider;
    this.getServicesByClientIdUseCaseProvider = getServicesByClientIdUseCaseProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.getCurrentConfigurationItemsUseCaseProvider = getCurrentConfigurationItemsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ServicesViewModel get() {
    // Each call asks every provider once, left to right, and returns a new ServicesViewModel.
    // Whether the use cases are shared between calls depends on how their own providers are bound.
    return newInstance(getServicesByQueryUseCaseProvider.get(), getServicesByClientIdUseCaseProvider.get(), getConfigurationItemsUseCaseProvider.get(), getCurrentConfigurationItemsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static ServicesViewModel_Factory create(
      Provider<GetServicesByQueryUseCase> getServicesByQueryUseCaseProvider,
      Provider<GetServicesByClientIdUseCase> getServicesByClientIdUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ServicesViewModel_Factory(getServicesByQueryUseCaseProvider, getServicesByClientIdUseCaseProvider, getConfigurationItemsUseCaseProvider, getCurrentConfigurationItemsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Passes its arguments straight to the ServicesViewModel constructor without checking them, so
   * whatever values it receives, null included, reach the view model unchanged.
   */
  public static ServicesViewModel newInstance(GetServicesByQueryUseCase getServicesByQueryUseCase,
      GetServicesByClientIdUseCase getServicesByClientIdUseCase,
      GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      GetCurrentConfigurationItemsUseCase getCurrentConfigurationItemsUseCase,
      SavedStateHandle savedStateHandle) {
    return new ServicesViewModel(getServicesByQueryUseCase, getServicesByClientIdUseCase, getConfigurationItemsUseCase, getCurrentConfigurationItemsUseCase, savedStateHandle);
  }
}
