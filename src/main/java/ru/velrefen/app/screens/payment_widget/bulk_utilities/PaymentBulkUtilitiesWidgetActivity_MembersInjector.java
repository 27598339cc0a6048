/*
 * Fills the injected fields of a PaymentBulkUtilitiesWidgetActivity from six Dagger providers. The
 * providers are captured once, through the constructor or through create. Each injectMembers call
 * then asks every provider for a value and passes it to a matching static setter that writes one
 * field of the activity. The static setters can also be called on their own to set a single field
 * without going through the providers.
 */
package ru.velrefen.app.screens.payment_widget.bulk_utilities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.domain.interactor.RbsModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter;
import ru.velrefen.domain.repository.payments.SberTerminalRepository;
import ru.velrefen.domain.repository.paymo.PaymoRepository;
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentBulkUtilitiesWidgetActivity_MembersInjector implements MembersInjector<PaymentBulkUtilitiesWidgetActivity> {
  // Providers are stored unresolved, and no value is fetched until injectMembers runs, so each
  // injection gets whatever the provider returns at that moment.
  private final Provider<UserUseCaseAdapter> userUseCaseAdapterProvider;

  private final Provider<LoginModelOperations> loginModelProvider;

  private final Provider<PaymoRepository> paymoModelProvider;

  private final Provider<RbsModelOperations> rbsModelProvider;

  private final Provider<SberTerminalRepository> sberTerminalRepositoryProvider;

  private final Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider;

  public PaymentBulkUtilitiesWidgetActivity_MembersInjector(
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

  // Works like calling the constructor, but gives callers a factory method whose result is typed
  // as the MembersInjector interface.
  public static MembersInjector<PaymentBulkUtilitiesWidgetActivity> create(
      Provider<UserUseCaseAdapter> userUseCaseAdapterProvider,
      Provider<LoginModelOperations> loginModelProvider,
      Provider<PaymoRepository> paymoModelProvider, Provider<RbsModelOperations> rbsModelProvider,
      Provider<SberTerminalRepository> sberTerminalRepositoryProvider,
      Provider<GetPaymoWidgetUseCase> getPaymoWidgetUseCaseProvider) {
    return new PaymentBulkUtilitiesWidgetActivity_MembersInjector(userUseCaseAdapterProvider, loginModelProvider, paymoModelProvider, rbsModelProvider, sberTerminalRepositoryProvider, getPaymoWidgetUseCaseProvider);
  }

  // Calls each provider once per call and assigns in a fixed order, from the user adapter first to
  // the widget use case last. A null instance fails with NullPointerException at the first
  // assignment. Values are not null-checked, so a provider that returns null leaves that field
  // null.
  @Override
  public void injectMembers(PaymentBulkUtilitiesWidgetActivity instance) {
    injectUserUseCaseAdapter(instance, userUseCaseAdapterProvider.get());
    injectLoginModel(instance, loginModelProvider.get());
    injectPaymoModel(instance, paymoModelProvider.get());
    injectRbsModel(instance, rbsModelProvider.get());
    injectSberTerminalRepository(instance, sberTerminalRepositoryProvider.get());
    injectGetPaymoWidgetUseCase(instance, getPaymoWidgetUseCaseProvider.get());
  }

  // Writes the field directly, so the activity's userUseCaseAdapter must be non-private and
  // visible in this package; the same holds for the other five setters below.
  public static void injectUserUseCaseAdapter(PaymentBulkUtilitiesWidgetActivity instance,
      UserUseCaseAdapter userUseCaseAdapter) {
    instance.userUseCaseAdapter = userUseCaseAdapter;
  }

  public static void injectLoginModel(PaymentBulkUtilitiesWidgetActivity instance,
      LoginModelOperations loginModel) {
    instance.loginModel = loginModel;
  }

  public static void injectPaymoModel(PaymentBulkUtilitiesWidgetActivity instance,
      PaymoRepository paymoModel) {
    instance.paymoModel = paymoModel;
  }

  public static void injectRbsModel(PaymentBulkUtilitiesWidgetActivity instance,
      RbsModelOperations rbsModel) {
    instance.rbsModel = rbsModel;
  }

  public static void injectSberTerminalRepository(PaymentBulkUtilitiesWidgetActivity instance,
      SberTerminalRepository sberTerminalRepository) {
    instance.sberTerminalRepository = sberTerminalRepository;
  }

  public static void injectGetPaymoWidgetUseCase(PaymentBulkUtilitiesWidgetActivity instance,
      GetPaymoWidgetUseCase getPaymoWidgetUseCase) {
    // This is the last field injectMembers sets; once it returns, all six fields hold the values
    // their providers gave.
    instance.getPaymoWidgetUseCase = getPaymoWidgetUseCase;
  }
}
