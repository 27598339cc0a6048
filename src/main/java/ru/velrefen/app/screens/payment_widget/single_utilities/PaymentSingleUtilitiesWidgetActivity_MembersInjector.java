/*
 * Fills six dependency fields of a PaymentSingleUtilitiesWidgetActivity from providers stored at
 * construction. injectMembers fetches one value from each provider and passes it to the matching
 * static setter, which assigns the activity field directly. The SberTerminalRepository goes into a
 * field named sberPaymentTerminal, and its provider and setter carry that name as well.
 */
package ru.velrefen.app.screens.payment_widget.single_utilities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.domain.interactor.RbsModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.domain.repository.payments.SberTerminalRepository;
import ru.velrefen.domain.repository.paymo.PaymoRepository;
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase;

public final class PaymentSingleUtilitiesWidgetActivity_MembersInjector implements MembersInjector<PaymentSingleUtilitiesWidgetActivity> {
  private final Provider<UserUseCaseAdapter> userUseCaseAdapterProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<PaymoRepository> paymoModelProvider;

  private final Provider<RbsModelOperations> rbsModelProvider;

  /**
   * The provider is named after the activity field sberPaymentTerminal rather than the repository
   * type. Renaming that field requires changing the assignment in injectSberPaymentTerminal.
   */
  private final Provider<SberTerminalRepository> sberPaymentTerminalProvider;

  private final Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider;

  /**
   * The constructor only stores the providers, so no dependency is fetched when this object is
   * built.
   */
  public PaymentSingleUtilitiesWidgetActivity_MembersInjector(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoModelProvider, Provider<RbsModelOperations> rbsModelProvider,
      Provider<SberTerminalRepository> sberPaymentTerminalProvider,
      Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider) {
    this.userUseCaseAdapterProvider = userUseCaseAdapterProvider;
    this.loginModelProvider = loginModelProvider;
    this.paymoModelProvider = paymoModelProvider;
    this.rbsModelProvider = rbsModelProvider;
    this.sberPaymentTerminalProvider = sberPaymentTerminalProvider;
    this.getPaymoWidgetUseCaseProvider = getPaymoWidgetUseCaseProvider;
  }

  /**
   * create forwards the six providers unchanged and in the same order to the constructor.
   */
  public static MembersInjector<PaymentSingleUtilitiesWidgetActivity> create(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoModelProvider, Provider<RbsModelOperations> rbsModelProvider,
      Provider<SberTerminalRepository> sberPaymentTerminalProvider,
      Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider) {
    return new PaymentSingleUtilitiesWidgetActivity_MembersInjector(userUseCaseAdapterProvider, loginModelProvider, paymoModelProvider, rbsModelProvider, sberPaymentTerminalProvider, getPaymoWidgetUseCaseProvider);
  }

  @Override
  public void injectMembers(PaymentSingleUtilitiesWidgetActivity instance) {
    injectUserUseCaseAdapter(instance, userUseCaseAdapterProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectPaymoModel(instance, paymoModelProvider.get());
    injectRbsModel(instance, rbsModelProvider.get());
    injectSberPaymentTerminal(instance, sberPaymentTerminalProvider.get());
    injectGetPaymoWidgetUseCase(instance, getPaymoWidgetUseCaseProvider.get());
  }

  /**
   * No setter checks its argument, so a null is stored as is. Each target field must stay
   * reachable from this package for the assignment to compile.
   */
  public static void injectUserUseCaseAdapter(PaymentSingleUtilitiesWidgetActivity instance,
      UserUseCaseAdapter userUseCaseAdapter) {
    instance.userUseCaseAdapter = userUseCaseAdapter;
  }

  public static void injectLoginModel(PaymentSingleUtilitiesWidgetActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectPaymoModel(PaymentSingleUtilitiesWidgetActivity instance,
      PaymoRepository paymoModel) {
    instance.paymoModel = paymoModel;
  }

  public static void injectRbsModel(PaymentSingleUtilitiesWidgetActivity instance,
      RbsModelOperations rbsModel) {
    instance.rbsModel = rbsModel;
  }

  /**
   * Writes the SberTerminalRepository into the field sberPaymentTerminal. Calling it after
   * injectMembers replaces the value injected there.
   */
  public static void injectSberPaymentTerminal(PaymentSingleUtilitiesWidgetActivity instance,
      SberTerminalRepository sberPaymentTerminal) {
    instance.sberPaymentTerminal = sberPaymentTerminal;
  }

  public static void injectGetPaymoWidgetUseCase(PaymentSingleUtilitiesWidgetActivity instance,
      GetPaymoWidgetUseCase getPaymoWidgetUseCase) {
    instance.getPaymoWidgetUseCase = getPaymoWidgetUseCase;
  }
}
