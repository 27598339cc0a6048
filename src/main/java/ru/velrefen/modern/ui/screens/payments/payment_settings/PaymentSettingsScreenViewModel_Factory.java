/*
 * Builds PaymentSettingsScreenViewModel objects for Dagger from a SavedStateHandle and three use
 * cases. The constructor, or create, stores one Provider per dependency in final fields that are
 * written once. Each call to get() pulls a value from every Provider and forwards the values to
 * newInstance, which invokes the ViewModel constructor. newInstance is static, so the ViewModel
 * can also be built directly from existing values.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.payments.GetRepairTerminalSettingsUseCase;
import ru.velrefen.domain.usecase.payments.GetUtilitiesTerminalSettingsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentSettingsScreenViewModel_Factory implements Factory<PaymentSettingsScreenViewModel> {
  // These four fields are read once per get() call. Sharing or recreating each dependency is
  // decided by the Provider passed in.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  private final Provider<GetUtilitiesTerminalSettingsUseCase> getUtilitiesTerminalSettingsUseCaseProvider;

  private final Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider;

  public PaymentSettingsScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetUtilitiesTerminalSettingsUseCase> getUtilitiesTerminalSettingsUseCaseProvider,
      Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
    this.getUtilitiesTerminalSettingsUseCaseProvider = getUtilitiesTerminalSettingsUseCaseProvider;
    this.getRepairTerminalSettingsUseCaseProvider = getRepairTerminalSettingsUseCaseProvider;
  }

  @Override
  public PaymentSettingsScreenViewModel get() {
    // The arguments follow the constructor order: saved state first, then configuration item
    // lookup, utilities terminal settings, and repair terminal settings. Swapping the two
    // terminal-settings providers would not compile, because their types differ. Each call yields
    // a new ViewModel.
    return newInstance(savedStateHandleProvider.get(), getConfigurationItemByIdUseCaseProvider.get(), getUtilitiesTerminalSettingsUseCaseProvider.get(), getRepairTerminalSettingsUseCaseProvider.get());
  }

  // Does the same as the constructor without validation. A null Provider only fails later, when
  // get() dereferences it.
  public static PaymentSettingsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetUtilitiesTerminalSettingsUseCase> getUtilitiesTerminalSettingsUseCaseProvider,
      Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider) {
    return new PaymentSettingsScreenViewModel_Factory(savedStateHandleProvider, getConfigurationItemByIdUseCaseProvider, getUtilitiesTerminalSettingsUseCaseProvider, getRepairTerminalSettingsUseCaseProvider);
  }

  public static PaymentSettingsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase,
      GetUtilitiesTerminalSettingsUseCase getUtilitiesTerminalSettingsUseCase,
      GetRepairTerminalSettingsUseCase getRepairTerminalSettingsUseCase) {
    return new PaymentSettingsScreenViewModel(savedStateHandle, getConfigurationItemByIdUseCase, getUtilitiesTerminalSettingsUseCase, getRepairTerminalSettingsUseCase);
  }
}
