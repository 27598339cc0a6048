/*
 * Creates ReceiptReceiptsSettingsScreenViewModel instances for dependency injection. The
 * constructor, or create, keeps six providers. Each get() call resolves each provider once and
 * passes the results in a fixed order to newInstance, which runs the view model constructor. The
 * factory has no state beyond the providers, so sharing of the use cases and the SavedStateHandle
 * between view models is decided by the providers' own scoping.
 */
package ru.velrefen.modern.ui.screens.payments.payment_settings.receipt_receipts_settings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.payments.ChangeReceiveReceiptByMailUseCase;
import ru.velrefen.domain.usecase.payments.GetReceiveReceiptsEmailUseCase;
import ru.velrefen.domain.usecase.payments.ResendEmailForReceiptsUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

public final class ReceiptReceiptsSettingsScreenViewModel_Factory implements Factory<ReceiptReceiptsSettingsScreenViewModel> {
  /**
   * Holding providers instead of values delays building each dependency until a view model is
   * actually requested.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ChangeReceiveReceiptByMailUseCase> changeReceiveReceiptByMailUseCaseProvider;

  private final Provider<ResendEmailForReceiptsUseCase> resendEmailForReceiptsUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  private final Provider<GetReceiveReceiptsEmailUseCase> getReceiveReceiptsEmailUseCaseProvider;

  /**
   * Stores the providers as given without checking them. A null provider only fails, with a
   * NullPointerException, when get() first calls it.
   */
  public ReceiptReceiptsSettingsScreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChangeReceiveReceiptByMailUseCase> changeReceiveReceiptByMailUseCaseProvider,
      Provider<ResendEmailForReceiptsUseCase> resendEmailForReceiptsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetReceiveReceiptsEmailUseCase> getReceiveReceiptsEmailUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.changeReceiveReceiptByMailUseCaseProvider = changeReceiveReceiptByMailUseCaseProvider;
    this.resendEmailForReceiptsUseCaseProvider = resendEmailForReceiptsUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
    this.getReceiveReceiptsEmailUseCaseProvider = getReceiveReceiptsEmailUseCaseProvider;
  }

  /**
   * Returns a new view model on every call. For example, two get() calls give two view models. If
   * the providers are unscoped, each one may also get its own use case objects. If they are
   * singleton-scoped, both share one instance of each.
   */
  @Override
  public ReceiptReceiptsSettingsScreenViewModel get() {
    return newInstance(savedStateHandleProvider.get(), changeReceiveReceiptByMailUseCaseProvider.get(), resendEmailForReceiptsUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getConfigurationItemByIdUseCaseProvider.get(), getReceiveReceiptsEmailUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and adds no caching, so each call wraps the given providers
   * in a separate factory.
   */
  public static ReceiptReceiptsSettingsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChangeReceiveReceiptByMailUseCase> changeReceiveReceiptByMailUseCaseProvider,
      Provider<ResendEmailForReceiptsUseCase> resendEmailForReceiptsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetReceiveReceiptsEmailUseCase> getReceiveReceiptsEmailUseCaseProvider) {
    return new ReceiptReceiptsSettingsScreenViewModel_Factory(savedStateHandleProvider, changeReceiveReceiptByMailUseCaseProvider, resendEmailForReceiptsUseCaseProvider, getUserInfoUseCaseProvider, getConfigurationItemByIdUseCaseProvider, getReceiveReceiptsEmailUseCaseProvider);
  }

  /**
   * All six parameters have distinct types, so passing arguments in the wrong order fails to
   * compile instead of mixing dependencies at run time. Keep this list in step with the view model
   * constructor and with the order used in get().
   */
  public static ReceiptReceiptsSettingsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      ChangeReceiveReceiptByMailUseCase changeReceiveReceiptByMailUseCase,
      ResendEmailForReceiptsUseCase resendEmailForReceiptsUseCase,
      GetUserInfoUseCase getUserInfoUseCase,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase,
      GetReceiveReceiptsEmailUseCase getReceiveReceiptsEmailUseCase) {
    return new ReceiptReceiptsSettingsScreenViewModel(savedStateHandle, changeReceiveReceiptByMailUseCase, resendEmailForReceiptsUseCase, getUserInfoUseCase, getConfigurationItemByIdUseCase, getReceiveReceiptsEmailUseCase);
  }
}
