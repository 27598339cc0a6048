/*
 * Builds PaymentInfoScreenViewModel objects for Dagger from five dependencies. The constructor, or
 * the static create, stores one Provider per dependency in final fields that are set once and only
 * read afterwards. Each call to get() asks every Provider for a value and passes the five values
 * to newInstance, which calls the ViewModel constructor directly. newInstance needs no factory
 * object, so it can also build the ViewModel from values that already exist.
 */
package ru.velrefen.modern.ui.screens.payments.payment_info;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentsRepository;
import ru.velrefen.domain.repository.payments.TariffsRepository;
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentInfoScreenViewModel_Factory implements Factory<PaymentInfoScreenViewModel> {
  // Each of these five fields is read once per get() call. Whether a dependency is shared between
  // ViewModels or created fresh depends on the Provider passed in, not on this class.
  private final Provider<TariffsRepository> tariffsRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PaymentInfoScreenViewModel_Factory(Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.tariffsRepositoryProvider = tariffsRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PaymentInfoScreenViewModel get() {
    // The argument order must match the ViewModel constructor: tariffs, payments, configuration
    // item lookup, properties, then saved state. Every call returns a new ViewModel because
    // newInstance always uses new.
    return newInstance(tariffsRepositoryProvider.get(), paymentsRepositoryProvider.get(), getConfigurationItemByIdUseCaseProvider.get(), getPropertiesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  // Does the same as the constructor and adds no checks. A null Provider is stored as given and
  // only fails when get() calls it.
  public static PaymentInfoScreenViewModel_Factory create(
      Provider<TariffsRepository> tariffsRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PaymentInfoScreenViewModel_Factory(tariffsRepositoryProvider, paymentsRepositoryProvider, getConfigurationItemByIdUseCaseProvider, getPropertiesUseCaseProvider, savedStateHandleProvider);
  }

  public static PaymentInfoScreenViewModel newInstance(TariffsRepository tariffsRepository,
      PaymentsRepository paymentsRepository,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase,
      GetPropertiesUseCase getPropertiesUseCase, SavedStateHandle savedStateHandle) {
    return new PaymentInfoScreenViewModel(tariffsRepository, paymentsRepository, getConfigurationItemByIdUseCase, getPropertiesUseCase, savedStateHandle);
  }
}
