/*
 * Builds SmartBillScreenViewModel objects from five dependencies. The constructor, or create,
 * stores one Provider per dependency. Each call to get asks every provider for a value and passes
 * the five results to newInstance, which calls the view model constructor. The factory keeps no
 * view model of its own, so a single factory can build any number of them.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentsRepository;
import ru.velrefen.domain.repository.payments.TariffsRepository;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SmartBillScreenViewModel_Factory implements Factory<SmartBillScreenViewModel> {
  // Providers are stored instead of values, so each dependency is resolved only when a view model
  // is built, not when the factory is created.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  private final Provider<TariffsRepository> tariffsRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public SmartBillScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
    this.tariffsRepositoryProvider = tariffsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public SmartBillScreenViewModel get() {
    // Provider calls run left to right: the SavedStateHandle is fetched first and the
    // PaymentsRepository last. This order matches the view model constructor's parameter list, and
    // keeping the two in step is what puts each value in the right slot.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), getConfigurationItemByIdUseCaseProvider.get(), tariffsRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  // Does the same as the constructor and caches nothing, so two calls give two separate factories
  // that hold the same providers.
  public static SmartBillScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new SmartBillScreenViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, getConfigurationItemByIdUseCaseProvider, tariffsRepositoryProvider, paymentsRepositoryProvider);
  }

  // Builds a view model from values that are already resolved, with no provider lookups. Callers
  // that hold the dependencies directly can use this instead of get.
  public static SmartBillScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase,
      TariffsRepository tariffsRepository, PaymentsRepository paymentsRepository) {
    return new SmartBillScreenViewModel(savedStateHandle, getUserInfoUseCase, getConfigurationItemByIdUseCase, tariffsRepository, paymentsRepository);
  }
}
