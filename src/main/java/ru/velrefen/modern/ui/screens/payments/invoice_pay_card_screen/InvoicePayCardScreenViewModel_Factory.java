/*
 * Builds InvoicePayCardScreenViewModel instances from three providers: a SavedStateHandle, a
 * GetBillingInfoUseCase and a GetConfigurationItemByIdUseCase. The constructor and create only
 * store the providers. Each get call resolves all three and passes the values to newInstance,
 * which calls the view model constructor directly, so every get returns a new view model.
 */
package ru.velrefen.modern.ui.screens.payments.invoice_pay_card_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.invoices.GetBillingInfoUseCase;

public final class InvoicePayCardScreenViewModel_Factory implements Factory<InvoicePayCardScreenViewModel> {
  /**
   * The factory keeps providers rather than values, so nothing is resolved until get runs. A null
   * provider passes the constructor and fails only at get, with a NullPointerException.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetBillingInfoUseCase> getBillingInfoUseCaseProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  public InvoicePayCardScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBillingInfoUseCase> getBillingInfoUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getBillingInfoUseCaseProvider = getBillingInfoUseCaseProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
  }

  @Override
  public InvoicePayCardScreenViewModel get() {
    // Java evaluates the arguments left to right, so the handle is fetched first. If any provider
    // throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), getBillingInfoUseCaseProvider.get(), getConfigurationItemByIdUseCaseProvider.get());
  }

  public static InvoicePayCardScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetBillingInfoUseCase> getBillingInfoUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider) {
    return new InvoicePayCardScreenViewModel_Factory(savedStateHandleProvider, getBillingInfoUseCaseProvider, getConfigurationItemByIdUseCaseProvider);
  }

  /**
   * This is static so that callers holding ready values can build the view model without
   * providers. The handle comes first here, as in get.
   */
  public static InvoicePayCardScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetBillingInfoUseCase getBillingInfoUseCase,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase) {
    return new InvoicePayCardScreenViewModel(savedStateHandle, getBillingInfoUseCase, getConfigurationItemByIdUseCase);
  }
}
