/*
 * Builds AutoPaymentSettingsScreenViewModel instances for dependency injection. The constructor,
 * or the static create method, stores five providers. Each get() call pulls one value from every
 * provider and passes them in a fixed order to newInstance, which calls the view model
 * constructor. The factory holds no other state, so whether dependencies are shared between view
 * models depends only on how each provider is scoped.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.auto_payment_settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.AutoPaymentRepository;
import ru.velrefen.domain.repository.payments.PaymentsRepository;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

public final class AutoPaymentSettingsScreenViewModel_Factory implements Factory<AutoPaymentSettingsScreenViewModel> {
  /**
   * Providers are stored instead of resolved values so that each dependency is fetched only when
   * get() runs, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<AutoPaymentRepository> autoPaymentRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  public AutoPaymentSettingsScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AutoPaymentRepository> autoPaymentRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.autoPaymentRepositoryProvider = autoPaymentRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
  }

  /**
   * Calls every provider once per invocation and returns a new view model each time. The argument
   * order must follow newInstance's parameters, so a change to the view model constructor needs
   * matching edits here, in create and in newInstance.
   */
  @Override
  public AutoPaymentSettingsScreenViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), autoPaymentRepositoryProvider.get(), paymentsRepositoryProvider.get(), getConfigurationItemByIdUseCaseProvider.get());
  }

  /**
   * Does the same as the public constructor and caches nothing, so two calls give two independent
   * factories wrapping the same providers.
   */
  public static AutoPaymentSettingsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AutoPaymentRepository> autoPaymentRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider) {
    return new AutoPaymentSettingsScreenViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, autoPaymentRepositoryProvider, paymentsRepositoryProvider, getConfigurationItemByIdUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved and adds no null checks.
   * Callers that already hold the objects can use it without going through providers.
   */
  public static AutoPaymentSettingsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase, AutoPaymentRepository autoPaymentRepository,
      PaymentsRepository paymentsRepository,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase) {
    return new AutoPaymentSettingsScreenViewModel(savedStateHandle, getUserInfoUseCase, autoPaymentRepository, paymentsRepository, getConfigurationItemByIdUseCase);
  }
}
