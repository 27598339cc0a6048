/*
 * Builds a PaymentsScreenViewModel from thirteen dependencies, each held as a Dagger provider. The
 * constructor, or the static create method that forwards to it, records one provider per ViewModel
 * constructor parameter and calls none of them. Each get() call asks every provider for a value
 * and hands all thirteen, in declaration order, to newInstance, which calls the ViewModel
 * constructor. newInstance also works on its own with objects already built, skipping the
 * providers. The final provider fields are the only state, so one factory can produce any number
 * of ViewModels.
 */
package ru.velrefen.modern.ui.screens.payments;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.badges.GetDebtsAndMetersBadgesUseCase;
import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.invoices.GetBillingCountUseCase;
import ru.velrefen.domain.usecase.invoices.GetBillingsUseCase;
import ru.velrefen.domain.usecase.payments.CheckDebtsListEmptyUseCase;
import ru.velrefen.domain.usecase.payments.GetDebtsUseCase;
import ru.velrefen.domain.usecase.payments.GetReceiptSmorodinaUrlUseCase;
import ru.velrefen.domain.usecase.payments.GetRepairTerminalSettingsUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.AreAllDebtsRepairUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetBillsSplitPaymentUseCase;

public final class PaymentsScreenViewModel_Factory implements Factory<PaymentsScreenViewModel> {
  /**
   * The fields are set once in the constructor and never reassigned. They are read only in get(),
   * so building the factory does not create any use case.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetDebtsUseCase> getDebtsUseCaseProvider;

  private final Provider<GetBillingCountUseCase> getBillingCountUseCaseProvider;

  private final Provider<GetBillingsUseCase> getBillingsUseCaseProvider;

  private final Provider<GetDebtsAndMetersBadgesUseCase> getDebtsAndMetersBadgesUseCaseProvider;

  private final Provider<GetReceiptSmorodinaUrlUseCase> getReceiptSmorodinaUrlUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<CheckDebtsListEmptyUseCase> checkDebtsListEmptyUseCaseProvider;

  private final Provider<GetBillsSplitPaymentUseCase> getBillsSplitPaymentUseCaseProvider;

  private final Provider<AreAllDebtsRepairUseCase> areAllDebtsRepairUseCaseProvider;

  private final Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider;

  /**
   * GetPropertiesUseCase comes last here, while the News details factory passes it third. Each
   * factory follows its own ViewModel's constructor order, not a shared order.
   */
  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  /**
   * Parameter order matches the field list and the PaymentsScreenViewModel constructor. Each
   * parameter is stored as given, and nothing is checked or called.
   */
  public PaymentsScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDebtsUseCase> getDebtsUseCaseProvider,
      Provider<GetBillingCountUseCase> getBillingCountUseCaseProvider,
      Provider<GetBillingsUseCase> getBillingsUseCaseProvider,
      Provider<GetDebtsAndMetersBadgesUseCase> getDebtsAndMetersBadgesUseCaseProvider,
      Provider<GetReceiptSmorodinaUrlUseCase> getReceiptSmorodinaUrlUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<CheckDebtsListEmptyUseCase> checkDebtsListEmptyUseCaseProvider,
      Provider<GetBillsSplitPaymentUseCase> getBillsSplitPaymentUseCaseProvider,
      Provider<AreAllDebtsRepairUseCase> areAllDebtsRepairUseCaseProvider,
      Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDebtsUseCaseProvider = getDebtsUseCaseProvider;
    this.getBillingCountUseCaseProvider = getBillingCountUseCaseProvider;
    this.getBillingsUseCaseProvider = getBillingsUseCaseProvider;
    this.getDebtsAndMetersBadgesUseCaseProvider = getDebtsAndMetersBadgesUseCaseProvider;
    this.getReceiptSmorodinaUrlUseCaseProvider = getReceiptSmorodinaUrlUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.checkDebtsListEmptyUseCaseProvider = checkDebtsListEmptyUseCaseProvider;
    this.getBillsSplitPaymentUseCaseProvider = getBillsSplitPaymentUseCaseProvider;
    this.areAllDebtsRepairUseCaseProvider = areAllDebtsRepairUseCaseProvider;
    this.getRepairTerminalSettingsUseCaseProvider = getRepairTerminalSettingsUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
  }

  @Override
  public PaymentsScreenViewModel get() {
    // Each call returns a new ViewModel. Arguments are evaluated left to right, so the providers
    // run in field order, from savedStateHandleProvider through getPropertiesUseCaseProvider:
    // thirteen get() calls per ViewModel. If one provider throws, the providers after it are not
    // called and no ViewModel is built. Whether repeated calls share a use case instance is
    // decided by that provider's binding, not here.
    return newInstance(savedStateHandleProvider.get(), getDebtsUseCaseProvider.get(), getBillingCountUseCaseProvider.get(), getBillingsUseCaseProvider.get(), getDebtsAndMetersBadgesUseCaseProvider.get(), getReceiptSmorodinaUrlUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getConfigurationItemsUseCaseProvider.get(), checkDebtsListEmptyUseCaseProvider.get(), getBillsSplitPaymentUseCaseProvider.get(), areAllDebtsRepairUseCaseProvider.get(), getRepairTerminalSettingsUseCaseProvider.get(), getPropertiesUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It keeps no cache, so each call yields a separate
   * factory holding the same thirteen providers.
   */
  public static PaymentsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDebtsUseCase> getDebtsUseCaseProvider,
      Provider<GetBillingCountUseCase> getBillingCountUseCaseProvider,
      Provider<GetBillingsUseCase> getBillingsUseCaseProvider,
      Provider<GetDebtsAndMetersBadgesUseCase> getDebtsAndMetersBadgesUseCaseProvider,
      Provider<GetReceiptSmorodinaUrlUseCase> getReceiptSmorodinaUrlUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<CheckDebtsListEmptyUseCase> checkDebtsListEmptyUseCaseProvider,
      Provider<GetBillsSplitPaymentUseCase> getBillsSplitPaymentUseCaseProvider,
      Provider<AreAllDebtsRepairUseCase> areAllDebtsRepairUseCaseProvider,
      Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider) {
    return new PaymentsScreenViewModel_Factory(savedStateHandleProvider, getDebtsUseCaseProvider, getBillingCountUseCaseProvider, getBillingsUseCaseProvider, getDebtsAndMetersBadgesUseCaseProvider, getReceiptSmorodinaUrlUseCaseProvider, getUserInfoUseCaseProvider, getConfigurationItemsUseCaseProvider, checkDebtsListEmptyUseCaseProvider, getBillsSplitPaymentUseCaseProvider, areAllDebtsRepairUseCaseProvider, getRepairTerminalSettingsUseCaseProvider, getPropertiesUseCaseProvider);
  }

  /**
   * Lets a caller build the ViewModel from ready instances without any providers. Every parameter
   * has a distinct type, so a mismatch between this order and the constructor's is caught at
   * compile time.
   */
  public static PaymentsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetDebtsUseCase getDebtsUseCase, GetBillingCountUseCase getBillingCountUseCase,
      GetBillingsUseCase getBillingsUseCase, GetDebtsAndMetersBadgesUseCase getDebtsAndMetersBadgesUseCase,
      GetReceiptSmorodinaUrlUseCase getReceiptSmorodinaUrlUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      CheckDebtsListEmptyUseCase checkDebtsListEmptyUseCase,
      GetBillsSplitPaymentUseCase getBillsSplitPaymentUseCase,
      AreAllDebtsRepairUseCase areAllDebtsRepairUseCase,
      GetRepairTerminalSettingsUseCase getRepairTerminalSettingsUseCase,
      GetPropertiesUseCase getPropertiesUseCase) {
    // Passes all thirteen values straight through. Any null handling is left to the
    // PaymentsScreenViewModel constructor.
    return new PaymentsScreenViewModel(savedStateHandle, getDebtsUseCase, getBillingCountUseCase, getBillingsUseCase, getDebtsAndMetersBadgesUseCase, getReceiptSmorodinaUrlUseCase, getUserInfoUseCase, getConfigurationItemsUseCase, checkDebtsListEmptyUseCase, getBillsSplitPaymentUseCase, areAllDebtsRepairUseCase, getRepairTerminalSettingsUseCase, getPropertiesUseCase);
  }
}
