/*
 * Assembles a RequestsScreenViewModel for Dagger from five providers: requests, properties,
 * configuration items, current configuration items and the saved state handle. The constructor and
 * create() only store these providers. Each get() then draws one value from every provider and
 * passes all five to newInstance, which calls the view model constructor in the same order.
 * Because the three configuration-related use cases share similar types, argument order is the
 * main thing to keep aligned if a parameter is added or moved.
 */
package ru.velrefen.modern.ui.screens.requests;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetCurrentConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.requests.GetRequestsUseCase;

public final class RequestsScreenViewModel_Factory implements Factory<RequestsScreenViewModel> {
  private final Provider<GetRequestsUseCase> getRequestsUseCaseProvider;

  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  /**
   * Holds the provider for the "current" configuration items use case. It is separate from
   * getConfigurationItemsUseCaseProvider, and the two must not be swapped: the constructor takes
   * GetConfigurationItemsUseCase third and GetCurrentConfigurationItemsUseCase fourth.
   */
  private final Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RequestsScreenViewModel_Factory(
      Provider<GetRequestsUseCase> getRequestsUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getRequestsUseCaseProvider = getRequestsUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.getCurrentConfigurationItemsUseCaseProvider = getCurrentConfigurationItemsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RequestsScreenViewModel get() {
    // Resolves all five dependencies on each call, left to right, then builds the view model. If
    // any provider throws, no view model is created and the exception propagates out of get().
    return newInstance(getRequestsUseCaseProvider.get(), getPropertiesUseCaseProvider.get(), getConfigurationItemsUseCaseProvider.get(), getCurrentConfigurationItemsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor. The parameter order here, the field order and the
   * newInstance order all match.
   */
  public static RequestsScreenViewModel_Factory create(
      Provider<GetRequestsUseCase> getRequestsUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RequestsScreenViewModel_Factory(getRequestsUseCaseProvider, getPropertiesUseCaseProvider, getConfigurationItemsUseCaseProvider, getCurrentConfigurationItemsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path for callers holding resolved use cases. Its five arguments go to the
   * RequestsScreenViewModel constructor unchanged and in the same sequence.
   */
  public static RequestsScreenViewModel newInstance(GetRequestsUseCase getRequestsUseCase,
      GetPropertiesUseCase getPropertiesUseCase,
      GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      GetCurrentConfigurationItemsUseCase getCurrentConfigurationItemsUseCase,
      SavedStateHandle savedStateHandle) {
    return new RequestsScreenViewModel(getRequestsUseCase, getPropertiesUseCase, getConfigurationItemsUseCase, getCurrentConfigurationItemsUseCase, savedStateHandle);
  }
}
