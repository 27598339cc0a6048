/*
 * Builds PayScreenViewModel instances from 25 providers: 24 use cases drawn from the domain user,
 * payments, configuration, configuration_item and services packages and from the split-payments
 * feature, plus a SavedStateHandle. The constructor and create only store the providers. Each get
 * call resolves every provider and passes the values to newInstance, which calls the view model
 * constructor, so each get returns a new view model. The fields, the constructor, create, get and
 * newInstance all list the dependencies in one shared order, referred to below as slots 1 to 25.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.GetPropertiesUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.payments.CanUserChangeSumUseCase;
import ru.velrefen.domain.usecase.payments.GetActionBannerVskUseCase;
import ru.velrefen.domain.usecase.payments.GetBaseTerminalUseCase;
import ru.velrefen.domain.usecase.payments.GetInsuranceTerminalUseCase;
import ru.velrefen.domain.usecase.payments.GetRepairTerminalSettingsUseCase;
import ru.velrefen.domain.usecase.payments.GetServiceListForFastServicesForUtilitiesUseCase;
import ru.velrefen.domain.usecase.payments.GetUtilitiesTerminalSettingsUseCase;
import ru.velrefen.domain.usecase.payments.TotalSumValidationUseCase;
import ru.velrefen.domain.usecase.services.GetServicesForUtilitiesUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetAllInsuranceCheckBoxCheckedUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetCheckBoxesListUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetCheckBoxesUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetCommissionValueUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetConfigurationItemsIdWithInsuranceUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetInsuranceCheckBoxCheckedUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetInsuranceSumUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetResultServiceTypeUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.GetResultSumUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.IsAnyInsuranceCheckedUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.IsInsuranceOffersShownUseCase;
import ru.velrefen.modern.features.splitpayments.domain.usecase.IsInsurancesCheckBoxesShownUseCase;

public final class PayScreenViewModel_Factory implements Factory<PayScreenViewModel> {
  /**
   * This is slot 1, from the domain user package. Only providers are held, never resolved values,
   * so no use case is requested until get runs, and each get asks every provider again.
   */
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * Slots 2 to 7 come from the domain payments package. get calls their providers once per call,
   * in field order.
   */
  private final Provider<GetUtilitiesTerminalSettingsUseCase> getUtilitiesTerminalSettingsUseCaseProvider;

  /**
   * This is slot 3.
   */
  private final Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider;

  /**
   * This is slot 4.
   */
  private final Provider<GetActionBannerVskUseCase> getActionBannerVskUseCaseProvider;

  /**
   * This is slot 5.
   */
  private final Provider<GetInsuranceTerminalUseCase> getInsuranceTerminalUseCaseProvider;

  /**
   * This is slot 6.
   */
  private final Provider<GetBaseTerminalUseCase> getBaseTerminalUseCaseProvider;

  /**
   * This is slot 7, the last of the first run of payments use cases.
   */
  private final Provider<CanUserChangeSumUseCase> canUserChangeSumUseCaseProvider;

  /**
   * Slot 8 is the only configuration_item use case here. The invoice card factory takes a provider
   * of this same type.
   */
  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  /**
   * Slots 9 and 10 return to the payments package after slot 8 interrupts that run.
   */
  private final Provider<TotalSumValidationUseCase> totalSumValidationUseCaseProvider;

  /**
   * This is slot 10. It is a different type from the slot 24 GetServicesForUtilitiesUseCase.
   */
  private final Provider<GetServiceListForFastServicesForUtilitiesUseCase> getServiceListForFastServicesForUtilitiesUseCaseProvider;

  /**
   * Slots 11 to 22 are the twelve split-payments feature use cases. They form one contiguous run
   * in every parameter list of this class.
   */
  private final Provider<GetAllInsuranceCheckBoxCheckedUseCase> getAllInsuranceCheckBoxCheckedUseCaseProvider;

  /**
   * This is slot 12.
   */
  private final Provider<GetInsuranceCheckBoxCheckedUseCase> getInsuranceCheckBoxCheckedUseCaseProvider;

  /**
   * Slot 13 has the type GetResultSumUseCase, while the field, the constructor and create
   * parameters, and the newInstance parameter are all named getTotalSumUseCase. When tracing this
   * dependency, follow the type.
   */
  private final Provider<GetResultSumUseCase> getTotalSumUseCaseProvider;

  /**
   * This is slot 14.
   */
  private final Provider<GetCheckBoxesListUseCase> getCheckBoxesListUseCaseProvider;

  /**
   * This is slot 15.
   */
  private final Provider<GetCheckBoxesUseCase> getCheckBoxesUseCaseProvider;

  /**
   * This is slot 16.
   */
  private final Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider;

  /**
   * This is slot 17.
   */
  private final Provider<IsInsurancesCheckBoxesShownUseCase> isInsurancesCheckBoxesShownUseCaseProvider;

  /**
   * This is slot 18.
   */
  private final Provider<GetInsuranceSumUseCase> getInsuranceSumUseCaseProvider;

  /**
   * This is slot 19.
   */
  private final Provider<GetCommissionValueUseCase> getCommissionValueUseCaseProvider;

  /**
   * Slot 20 is a split-payments use case and a separate type from the slot 8
   * GetConfigurationItemByIdUseCase.
   */
  private final Provider<GetConfigurationItemsIdWithInsuranceUseCase> getConfigurationItemsIdWithInsuranceUseCaseProvider;

  /**
   * This is slot 21.
   */
  private final Provider<GetResultServiceTypeUseCase> getResultServiceTypeUseCaseProvider;

  /**
   * Slot 22 is the last of the split-payments run.
   */
  private final Provider<IsInsuranceOffersShownUseCase> isInsuranceOffersShownUseCaseProvider;

  /**
   * Slot 23 is the only use case from the configuration package.
   */
  private final Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider;

  /**
   * Slot 24 comes from the services package and is the last use case before the handle.
   */
  private final Provider<GetServicesForUtilitiesUseCase> getServicesForUtilitiesUseCaseProvider;

  /**
   * Slot 25 is the last argument everywhere in this class. The invoice card factory, by contrast,
   * takes its SavedStateHandle first.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Each of the 25 parameter types occurs only once in this class. As a result, providers passed
   * in the wrong order fail to compile instead of silently swapping dependencies. No argument is
   * checked for null; a null provider surfaces as a NullPointerException only when get calls it.
   */
  public PayScreenViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUtilitiesTerminalSettingsUseCase> getUtilitiesTerminalSettingsUseCaseProvider,
      Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider,
      Provider<GetActionBannerVskUseCase> getActionBannerVskUseCaseProvider,
      Provider<GetInsuranceTerminalUseCase> getInsuranceTerminalUseCaseProvider,
      Provider<GetBaseTerminalUseCase> getBaseTerminalUseCaseProvider,
      Provider<CanUserChangeSumUseCase> canUserChangeSumUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<TotalSumValidationUseCase> totalSumValidationUseCaseProvider,
      Provider<GetServiceListForFastServicesForUtilitiesUseCase> getServiceListForFastServicesForUtilitiesUseCaseProvider,
      Provider<GetAllInsuranceCheckBoxCheckedUseCase> getAllInsuranceCheckBoxCheckedUseCaseProvider,
      Provider<GetInsuranceCheckBoxCheckedUseCase> getInsuranceCheckBoxCheckedUseCaseProvider,
      Provider<GetResultSumUseCase> getTotalSumUseCaseProvider,
      Provider<GetCheckBoxesListUseCase> getCheckBoxesListUseCaseProvider,
      Provider<GetCheckBoxesUseCase> getCheckBoxesUseCaseProvider,
      Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider,
      Provider<IsInsurancesCheckBoxesShownUseCase> isInsurancesCheckBoxesShownUseCaseProvider,
      Provider<GetInsuranceSumUseCase> getInsuranceSumUseCaseProvider,
      Provider<GetCommissionValueUseCase> getCommissionValueUseCaseProvider,
      Provider<GetConfigurationItemsIdWithInsuranceUseCase> getConfigurationItemsIdWithInsuranceUseCaseProvider,
      Provider<GetResultServiceTypeUseCase> getResultServiceTypeUseCaseProvider,
      Provider<IsInsuranceOffersShownUseCase> isInsuranceOffersShownUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetServicesForUtilitiesUseCase> getServicesForUtilitiesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // All fields are final and are assigned only here, so the factory holds no state that changes
    // between get calls.
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getUtilitiesTerminalSettingsUseCaseProvider = getUtilitiesTerminalSettingsUseCaseProvider;
    this.getRepairTerminalSettingsUseCaseProvider = getRepairTerminalSettingsUseCaseProvider;
    this.getActionBannerVskUseCaseProvider = getActionBannerVskUseCaseProvider;
    this.getInsuranceTerminalUseCaseProvider = getInsuranceTerminalUseCaseProvider;
    this.getBaseTerminalUseCaseProvider = getBaseTerminalUseCaseProvider;
    this.canUserChangeSumUseCaseProvider = canUserChangeSumUseCaseProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
    this.totalSumValidationUseCaseProvider = totalSumValidationUseCaseProvider;
    this.getServiceListForFastServicesForUtilitiesUseCaseProvider = getServiceListForFastServicesForUtilitiesUseCaseProvider;
    this.getAllInsuranceCheckBoxCheckedUseCaseProvider = getAllInsuranceCheckBoxCheckedUseCaseProvider;
    this.getInsuranceCheckBoxCheckedUseCaseProvider = getInsuranceCheckBoxCheckedUseCaseProvider;
    this.getTotalSumUseCaseProvider = getTotalSumUseCaseProvider;
    this.getCheckBoxesListUseCaseProvider = getCheckBoxesListUseCaseProvider;
    this.getCheckBoxesUseCaseProvider = getCheckBoxesUseCaseProvider;
    this.isAnyInsuranceCheckedUseCaseProvider = isAnyInsuranceCheckedUseCaseProvider;
    this.isInsurancesCheckBoxesShownUseCaseProvider = isInsurancesCheckBoxesShownUseCaseProvider;
    this.getInsuranceSumUseCaseProvider = getInsuranceSumUseCaseProvider;
    this.getCommissionValueUseCaseProvider = getCommissionValueUseCaseProvider;
    this.getConfigurationItemsIdWithInsuranceUseCaseProvider = getConfigurationItemsIdWithInsuranceUseCaseProvider;
    this.getResultServiceTypeUseCaseProvider = getResultServiceTypeUseCaseProvider;
    this.isInsuranceOffersShownUseCaseProvider = isInsuranceOffersShownUseCaseProvider;
    this.getPropertiesUseCaseProvider = getPropertiesUseCaseProvider;
    this.getServicesForUtilitiesUseCaseProvider = getServicesForUtilitiesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Whether repeated get calls receive shared or fresh use case instances depends on each
   * provider, not on this class. This class only guarantees that the view model itself is new
   * every time.
   */
  @Override
  public PayScreenViewModel get() {
    // Java evaluates the 25 provider calls left to right before newInstance runs. If one throws,
    // the earlier ones have already been resolved and no view model is created.
    return newInstance(getUserInfoUseCaseProvider.get(), getUtilitiesTerminalSettingsUseCaseProvider.get(), getRepairTerminalSettingsUseCaseProvider.get(), getActionBannerVskUseCaseProvider.get(), getInsuranceTerminalUseCaseProvider.get(), getBaseTerminalUseCaseProvider.get(), canUserChangeSumUseCaseProvider.get(), getConfigurationItemByIdUseCaseProvider.get(), totalSumValidationUseCaseProvider.get(), getServiceListForFastServicesForUtilitiesUseCaseProvider.get(), getAllInsuranceCheckBoxCheckedUseCaseProvider.get(), getInsuranceCheckBoxCheckedUseCaseProvider.get(), getTotalSumUseCaseProvider.get(), getCheckBoxesListUseCaseProvider.get(), getCheckBoxesUseCaseProvider.get(), isAnyInsuranceCheckedUseCaseProvider.get(), isInsurancesCheckBoxesShownUseCaseProvider.get(), getInsuranceSumUseCaseProvider.get(), getCommissionValueUseCaseProvider.get(), getConfigurationItemsIdWithInsuranceUseCaseProvider.get(), getResultServiceTypeUseCaseProvider.get(), isInsuranceOffersShownUseCaseProvider.get(), getPropertiesUseCaseProvider.get(), getServicesForUtilitiesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * This takes the same parameter order as the constructor. It returns a new factory on every
   * call, unlike the key factories, which hand out one shared instance.
   */
  public static PayScreenViewModel_Factory create(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetUtilitiesTerminalSettingsUseCase> getUtilitiesTerminalSettingsUseCaseProvider,
      Provider<GetRepairTerminalSettingsUseCase> getRepairTerminalSettingsUseCaseProvider,
      Provider<GetActionBannerVskUseCase> getActionBannerVskUseCaseProvider,
      Provider<GetInsuranceTerminalUseCase> getInsuranceTerminalUseCaseProvider,
      Provider<GetBaseTerminalUseCase> getBaseTerminalUseCaseProvider,
      Provider<CanUserChangeSumUseCase> canUserChangeSumUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<TotalSumValidationUseCase> totalSumValidationUseCaseProvider,
      Provider<GetServiceListForFastServicesForUtilitiesUseCase> getServiceListForFastServicesForUtilitiesUseCaseProvider,
      Provider<GetAllInsuranceCheckBoxCheckedUseCase> getAllInsuranceCheckBoxCheckedUseCaseProvider,
      Provider<GetInsuranceCheckBoxCheckedUseCase> getInsuranceCheckBoxCheckedUseCaseProvider,
      Provider<GetResultSumUseCase> getTotalSumUseCaseProvider,
      Provider<GetCheckBoxesListUseCase> getCheckBoxesListUseCaseProvider,
      Provider<GetCheckBoxesUseCase> getCheckBoxesUseCaseProvider,
      Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider,
      Provider<IsInsurancesCheckBoxesShownUseCase> isInsurancesCheckBoxesShownUseCaseProvider,
      Provider<GetInsuranceSumUseCase> getInsuranceSumUseCaseProvider,
      Provider<GetCommissionValueUseCase> getCommissionValueUseCaseProvider,
      Provider<GetConfigurationItemsIdWithInsuranceUseCase> getConfigurationItemsIdWithInsuranceUseCaseProvider,
      Provider<GetResultServiceTypeUseCase> getResultServiceTypeUseCaseProvider,
      Provider<IsInsuranceOffersShownUseCase> isInsuranceOffersShownUseCaseProvider,
      Provider<GetPropertiesUseCase> getPropertiesUseCaseProvider,
      Provider<GetServicesForUtilitiesUseCase> getServicesForUtilitiesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PayScreenViewModel_Factory(getUserInfoUseCaseProvider, getUtilitiesTerminalSettingsUseCaseProvider, getRepairTerminalSettingsUseCaseProvider, getActionBannerVskUseCaseProvider, getInsuranceTerminalUseCaseProvider, getBaseTerminalUseCaseProvider, canUserChangeSumUseCaseProvider, getConfigurationItemByIdUseCaseProvider, totalSumValidationUseCaseProvider, getServiceListForFastServicesForUtilitiesUseCaseProvider, getAllInsuranceCheckBoxCheckedUseCaseProvider, getInsuranceCheckBoxCheckedUseCaseProvider, getTotalSumUseCaseProvider, getCheckBoxesListUseCaseProvider, getCheckBoxesUseCaseProvider, isAnyInsuranceCheckedUseCaseProvider, isInsurancesCheckBoxesShownUseCaseProvider, getInsuranceSumUseCaseProvider, getCommissionValueUseCaseProvider, getConfigurationItemsIdWithInsuranceUseCaseProvider, getResultServiceTypeUseCaseProvider, isInsuranceOffersShownUseCaseProvider, getPropertiesUseCaseProvider, getServicesForUtilitiesUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * This is static so that callers with ready values can build the view model without providers.
   * It does no checks or caching, only a direct constructor call in the same slot order that get
   * uses.
   */
  public static PayScreenViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      GetUtilitiesTerminalSettingsUseCase getUtilitiesTerminalSettingsUseCase,
      GetRepairTerminalSettingsUseCase getRepairTerminalSettingsUseCase,
      GetActionBannerVskUseCase getActionBannerVskUseCase,
      GetInsuranceTerminalUseCase getInsuranceTerminalUseCase,
      GetBaseTerminalUseCase getBaseTerminalUseCase,
      CanUserChangeSumUseCase canUserChangeSumUseCase,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase,
      TotalSumValidationUseCase totalSumValidationUseCase,
      GetServiceListForFastServicesForUtilitiesUseCase getServiceListForFastServicesForUtilitiesUseCase,
      GetAllInsuranceCheckBoxCheckedUseCase getAllInsuranceCheckBoxCheckedUseCase,
      GetInsuranceCheckBoxCheckedUseCase getInsuranceCheckBoxCheckedUseCase,
      GetResultSumUseCase getTotalSumUseCase, GetCheckBoxesListUseCase getCheckBoxesListUseCase,
      GetCheckBoxesUseCase getCheckBoxesUseCase,
      IsAnyInsuranceCheckedUseCase isAnyInsuranceCheckedUseCase,
      IsInsurancesCheckBoxesShownUseCase isInsurancesCheckBoxesShownUseCase,
      GetInsuranceSumUseCase getInsuranceSumUseCase,
      GetCommissionValueUseCase getCommissionValueUseCase,
      GetConfigurationItemsIdWithInsuranceUseCase getConfigurationItemsIdWithInsuranceUseCase,
      GetResultServiceTypeUseCase getResultServiceTypeUseCase,
      IsInsuranceOffersShownUseCase isInsuranceOffersShownUseCase,
      GetPropertiesUseCase getPropertiesUseCase,
      GetServicesForUtilitiesUseCase getServicesForUtilitiesUseCase,
      SavedStateHandle savedStateHandle) {
    // If the view model constructor's parameter list changes, the same change is needed in the
    // fields, the constructor, create, get and this method, with one order kept across all of
    // them.
    return new PayScreenViewModel(getUserInfoUseCase, getUtilitiesTerminalSettingsUseCase, getRepairTerminalSettingsUseCase, getActionBannerVskUseCase, getInsuranceTerminalUseCase, getBaseTerminalUseCase, canUserChangeSumUseCase, getConfigurationItemByIdUseCase, totalSumValidationUseCase, getServiceListForFastServicesForUtilitiesUseCase, getAllInsuranceCheckBoxCheckedUseCase, getInsuranceCheckBoxCheckedUseCase, getTotalSumUseCase, getCheckBoxesListUseCase, getCheckBoxesUseCase, isAnyInsuranceCheckedUseCase, isInsurancesCheckBoxesShownUseCase, getInsuranceSumUseCase, getCommissionValueUseCase, getConfigurationItemsIdWithInsuranceUseCase, getResultServiceTypeUseCase, isInsuranceOffersShownUseCase, getPropertiesUseCase, getServicesForUtilitiesUseCase, savedStateHandle);
  }
}
