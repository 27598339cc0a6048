/*
 * Builds MeterListScreenViewModel objects for Dagger from six providers: a SavedStateHandle and
 * five use case types. These cover user info, configuration items, current configuration items,
 * meters by item id and service availability at an address. The constructor stores the providers
 * unresolved. get resolves all six and forwards them to newInstance, which calls the view model
 * constructor directly. create builds the factory from the same six providers.
 */
package ru.velrefen.modern.ui.screens.meters.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetCurrentConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.meters.GetMetersByItemIdUseCase;
import ru.velrefen.domain.usecase.services.IsServiceAvailableAtAddressUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

public final class MeterListScreenViewModel_Factory implements Factory<MeterListScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<GetMetersByItemIdUseCase> getMetersByItemIdUseCaseProvider;

  private final Provider<IsServiceAvailableAtAddressUseCase> isServiceAvailableAtAddressUseCaseProvider;

  private final Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider;

  /**
   * Providers are only stored here and none is null-checked, so nothing is created or validated
   * until get runs.
   */
  public MeterListScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetMetersByItemIdUseCase> getMetersByItemIdUseCaseProvider,
      Provider<IsServiceAvailableAtAddressUseCase> isServiceAvailableAtAddressUseCaseProvider,
      Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.getMetersByItemIdUseCaseProvider = getMetersByItemIdUseCaseProvider;
    this.isServiceAvailableAtAddressUseCaseProvider = isServiceAvailableAtAddressUseCaseProvider;
    this.getCurrentConfigurationItemsUseCaseProvider = getCurrentConfigurationItemsUseCaseProvider;
  }

  @Override
  public MeterListScreenViewModel get() {
    // Each provider is queried once per call, so two view models from two get calls share a use
    // case only if its provider returns the same object. The argument order must match
    // newInstance: the saved state, user info, configuration items, meters by item id, service
    // availability, then current configuration items.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), getConfigurationItemsUseCaseProvider.get(), getMetersByItemIdUseCaseProvider.get(), isServiceAvailableAtAddressUseCaseProvider.get(), getCurrentConfigurationItemsUseCaseProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these six providers in this order.
   */
  public static MeterListScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetMetersByItemIdUseCase> getMetersByItemIdUseCaseProvider,
      Provider<IsServiceAvailableAtAddressUseCase> isServiceAvailableAtAddressUseCaseProvider,
      Provider<GetCurrentConfigurationItemsUseCase> getCurrentConfigurationItemsUseCaseProvider) {
    return new MeterListScreenViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, getConfigurationItemsUseCaseProvider, getMetersByItemIdUseCaseProvider, isServiceAvailableAtAddressUseCaseProvider, getCurrentConfigurationItemsUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so callers can pass already resolved or hand-made values. It
   * adds no checks and forwards each argument unchanged to the constructor.
   */
  public static MeterListScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase,
      GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      GetMetersByItemIdUseCase getMetersByItemIdUseCase,
      IsServiceAvailableAtAddressUseCase isServiceAvailableAtAddressUseCase,
      GetCurrentConfigurationItemsUseCase getCurrentConfigurationItemsUseCase) {
    return new MeterListScreenViewModel(savedStateHandle, getUserInfoUseCase, getConfigurationItemsUseCase, getMetersByItemIdUseCase, isServiceAvailableAtAddressUseCase, getCurrentConfigurationItemsUseCase);
  }
}
