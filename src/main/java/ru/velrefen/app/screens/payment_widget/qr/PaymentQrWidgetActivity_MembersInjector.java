/*
 * Fills seven dependency fields of a PaymentQrWidgetActivity from providers held since
 * construction, including both GetPaymoWidgetUseCase and GetUnauthorizedPaymoWidgetUseCase.
 * injectMembers fetches one value per provider and hands each to a static setter that assigns the
 * activity field directly. The setters are public and static, so a caller can set one field
 * without building this class.
 */
package ru.velrefen.app.screens.payment_widget.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.domain.interactor.RbsModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.domain.repository.payments.SberTerminalRepository;
import ru.velrefen.domain.repository.paymo.PaymoRepository;
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase;
import ru.velrefen.domain.usecase.paymo.GetUnauthorizedPaymoWidgetUseCase;

public final class PaymentQrWidgetActivity_MembersInjector implements MembersInjector<PaymentQrWidgetActivity> {
  private final Provider<UserUseCaseAdapter> userUseCaseAdapterProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<PaymoRepository> paymoModelProvider;

  private final Provider<RbsModelOperations> rbsModelProvider;

  private final Provider<SberTerminalRepository> sberTerminalRepositoryProvider;

  private final Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider;

  /**
   * injectMembers queries this provider like the others. It calls get on it every time, with no
   * condition on any other field or state.
   */
  private final Provider<GetUnauthorizedPaymoWidgetUseCase> getUnauthorizedPaymoWidgetUseCaseProvider;

  /**
   * The constructor only stores the providers, so building this object calls no provider.
   */
  public PaymentQrWidgetActivity_MembersInjector(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoModelProvider, Provider<RbsModelOperations> rbsModelProvider,
      Provider<SberTerminalRepository> sberTerminalRepositoryProvider,
      Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider,
      Provider<GetUnauthorizedPaymoWidgetUseCase> getUnauthorizedPaymoWidgetUseCaseProvider) {
    this.userUseCaseAdapterProvider = userUseCaseAdapterProvider;
    this.loginModelProvider = loginModelProvider;
    this.paymoModelProvider = paymoModelProvider;
    this.rbsModelProvider = rbsModelProvider;
    this.sberTerminalRepositoryProvider = sberTerminalRepositoryProvider;
    this.getPaymoWidgetUseCaseProvider = getPaymoWidgetUseCaseProvider;
    this.getUnauthorizedPaymoWidgetUseCaseProvider = getUnauthorizedPaymoWidgetUseCaseProvider;
  }

  /**
   * create forwards its seven providers unchanged and in the same order to the constructor.
   */
  public static MembersInjector<PaymentQrWidgetActivity> create(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoModelProvider, Provider<RbsModelOperations> rbsModelProvider,
      Provider<SberTerminalRepository> sberTerminalRepositoryProvider,
      Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider,
      Provider<GetUnauthorizedPaymoWidgetUseCase> getUnauthorizedPaymoWidgetUseCaseProvider) {
    return new PaymentQrWidgetActivity_MembersInjector(userUseCaseAdapterProvider, loginModelProvider, paymoModelProvider, rbsModelProvider, sberTerminalRepositoryProvider, getPaymoWidgetUseCaseProvider, getUnauthorizedPaymoWidgetUseCaseProvider);
  }

  @Override
  public void injectMembers(PaymentQrWidgetActivity instance) {
    injectUserUseCaseAdapter(instance, userUseCaseAdapterProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectPaymoModel(instance, paymoModelProvider.get());
    injectRbsModel(instance, rbsModelProvider.get());
    injectSberTerminalRepository(instance, sberTerminalRepositoryProvider.get());
    injectGetPaymoWidgetUseCase(instance, getPaymoWidgetUseCaseProvider.get());
    injectGetUnauthorizedPaymoWidgetUseCase(instance, getUnauthorizedPaymoWidgetUseCaseProvider.get());
  }

  /**
   * Each setter stores its argument with no null check. The target field must stay non-private and
   * in this package for the direct assignment to compile.
   */
  public static void injectUserUseCaseAdapter(PaymentQrWidgetActivity instance,
      UserUseCaseAdapter userUseCaseAdapter) {
    instance.userUseCaseAdapter = userUseCaseAdapter;
  }

  public static void injectLoginModel(PaymentQrWidgetActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectPaymoModel(PaymentQrWidgetActivity instance,
      PaymoRepository paymoModel) {
    instance.paymoModel = paymoModel;
  }

  public static void injectRbsModel(PaymentQrWidgetActivity instance,
      RbsModelOperations rbsModel) {
    instance.rbsModel = rbsModel;
  }

  public static void injectSberTerminalRepository(PaymentQrWidgetActivity instance,
      SberTerminalRepository sberTerminalRepository) {
    instance.sberTerminalRepository = sberTerminalRepository;
  }

  public static void injectGetPaymoWidgetUseCase(PaymentQrWidgetActivity instance,
      GetPaymoWidgetUseCase getPaymoWidgetUseCase) {
    instance.getPaymoWidgetUseCase = getPaymoWidgetUseCase;
  }

  /**
   * Like the other setters, it replaces whatever the field held. Calling it after injectMembers
   * overrides the value that came from the provider.
   */
  public static void injectGetUnauthorizedPaymoWidgetUseCase(PaymentQrWidgetActivity instance,
      GetUnauthorizedPaymoWidgetUseCase getUnauthorizedPaymoWidgetUseCase) {
    instance.getUnauthorizedPaymoWidgetUseCase = getUnauthorizedPaymoWidgetUseCase;
  }
}
