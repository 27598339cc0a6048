/*
 * Fills six dependency fields of a PaymentInvoiceWidgetActivity from providers stored at
 * construction. injectMembers asks each provider for one value and passes it to the matching
 * static setter, which assigns the activity field directly. The static setters are public, so a
 * caller can set one field without building this class. Providers are only stored at construction,
 * so values are fetched when injectMembers runs and not before.
 */
package ru.velrefen.app.screens.payment_widget.invoice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.domain.interactor.RbsModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.domain.repository.payments.SberTerminalRepository;
import ru.velrefen.domain.repository.paymo.PaymoRepository;
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase;

public final class PaymentInvoiceWidgetActivity_MembersInjector implements MembersInjector<PaymentInvoiceWidgetActivity> {
  /**
   * Each provider field is final and set once in the constructor. Nothing checks it for null, so a
   * null provider fails only when injectMembers calls get on it.
   */
  private final Provider<UserUseCaseAdapter> userUseCaseAdapterProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<PaymoRepository> paymoModelProvider;

  private final Provider<RbsModelOperations> rbsModelProvider;

  private final Provider<SberTerminalRepository> sberTerminalRepositoryProvider;

  private final Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider;

  public PaymentInvoiceWidgetActivity_MembersInjector(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoModelProvider, Provider<RbsModelOperations> rbsModelProvider,
      Provider<SberTerminalRepository> sberTerminalRepositoryProvider,
      Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider) {
    this.userUseCaseAdapterProvider = userUseCaseAdapterProvider;
    this.loginModelProvider = loginModelProvider;
    this.paymoModelProvider = paymoModelProvider;
    this.rbsModelProvider = rbsModelProvider;
    this.sberTerminalRepositoryProvider = sberTerminalRepositoryProvider;
    this.getPaymoWidgetUseCaseProvider = getPaymoWidgetUseCaseProvider;
  }

  /**
   * create only forwards its six providers, unchanged and in the same order, to the constructor.
   */
  public static MembersInjector<PaymentInvoiceWidgetActivity> create(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoModelProvider, Provider<RbsModelOperations> rbsModelProvider,
      Provider<SberTerminalRepository> sberTerminalRepositoryProvider,
      Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider) {
    return new PaymentInvoiceWidgetActivity_MembersInjector(userUseCaseAdapterProvider, loginModelProvider, paymoModelProvider, rbsModelProvider, sberTerminalRepositoryProvider, getPaymoWidgetUseCaseProvider);
  }

  @Override
  public void injectMembers(PaymentInvoiceWidgetActivity instance) {
    injectUserUseCaseAdapter(instance, userUseCaseAdapterProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectPaymoModel(instance, paymoModelProvider.get());
    injectRbsModel(instance, rbsModelProvider.get());
    injectSberTerminalRepository(instance, sberTerminalRepositoryProvider.get());
    injectGetPaymoWidgetUseCase(instance, getPaymoWidgetUseCaseProvider.get());
  }

  /**
   * Each static setter stores its argument with no check, so a null is stored as is. The target
   * field must stay non-private and reachable from this package, or the direct assignment stops
   * compiling.
   */
  public static void injectUserUseCaseAdapter(PaymentInvoiceWidgetActivity instance,
      UserUseCaseAdapter userUseCaseAdapter) {
    instance.userUseCaseAdapter = userUseCaseAdapter;
  }

  public static void injectLoginModel(PaymentInvoiceWidgetActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectPaymoModel(PaymentInvoiceWidgetActivity instance,
      PaymoRepository paymoModel) {
    instance.paymoModel = paymoModel;
  }

  public static void injectRbsModel(PaymentInvoiceWidgetActivity instance,
      RbsModelOperations rbsModel) {
    instance.rbsModel = rbsModel;
  }

  public static void injectSberTerminalRepository(PaymentInvoiceWidgetActivity instance,
      SberTerminalRepository sberTerminalRepository) {
    instance.sberTerminalRepository = sberTerminalRepository;
  }

  public static void injectGetPaymoWidgetUseCase(PaymentInvoiceWidgetActivity instance,
      GetPaymoWidgetUseCase getPaymoWidgetUseCase) {
    instance.getPaymoWidgetUseCase = getPaymoWidgetUseCase;
  }
}
