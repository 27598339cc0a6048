/*
 * Builds QrScanPaymentScreenViewModel instances and holds one provider for each of its six
 * dependencies: the SavedStateHandle and five use cases covering configuration items, user info,
 * company payment info and an unauthorized widget URL. The constructor and create() only store the
 * providers, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider and hands them to newInstance, which calls the view model constructor directly. Because
 * newInstance is static, code that already holds the dependencies can build a view model without
 * any providers.
 */
package ru.velrefen.modern.ui.screens.payments.qr_scan.qr_paymnet_screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration.GetCompanyPaymentInfoUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsFullInfoUseCase;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.paymo.GetUnauthorizedPaymoWidgetUrlUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

public final class QrScanPaymentScreenViewModel_Factory implements Factory<QrScanPaymentScreenViewModel> {
  /**
   * Each provider field is final and set once in the constructor, then read again on every get()
   * call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetCompanyPaymentInfoUseCase> getCompanyPaymentInfoUseCaseProvider;

  private final Provider<GetUnauthorizedPaymoWidgetUrlUseCase> getUnauthorizedPaymoWidgetUrlUseCaseProvider;

  public QrScanPaymentScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetCompanyPaymentInfoUseCase> getCompanyPaymentInfoUseCaseProvider,
      Provider<GetUnauthorizedPaymoWidgetUrlUseCase> getUnauthorizedPaymoWidgetUrlUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getConfigurationItemsFullInfoUseCaseProvider = getConfigurationItemsFullInfoUseCaseProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getCompanyPaymentInfoUseCaseProvider = getCompanyPaymentInfoUseCaseProvider;
    this.getUnauthorizedPaymoWidgetUrlUseCaseProvider = getUnauthorizedPaymoWidgetUrlUseCaseProvider;
  }

  @Override
  public QrScanPaymentScreenViewModel get() {
    // Java evaluates these six get() calls left to right, so dependencies are resolved in the
    // listed order with the handle first. If any provider throws, the view model is not built and
    // the providers after it are not called.
    return newInstance(savedStateHandleProvider.get(), getConfigurationItemsFullInfoUseCaseProvider.get(), getConfigurationItemsUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getCompanyPaymentInfoUseCaseProvider.get(), getUnauthorizedPaymoWidgetUrlUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the same six providers without
   * calling any of them.
   */
  public static QrScanPaymentScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetConfigurationItemsFullInfoUseCase> getConfigurationItemsFullInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetCompanyPaymentInfoUseCase> getCompanyPaymentInfoUseCaseProvider,
      Provider<GetUnauthorizedPaymoWidgetUrlUseCase> getUnauthorizedPaymoWidgetUrlUseCaseProvider) {
    return new QrScanPaymentScreenViewModel_Factory(savedStateHandleProvider, getConfigurationItemsFullInfoUseCaseProvider, getConfigurationItemsUseCaseProvider, getUserInfoUseCaseProvider, getCompanyPaymentInfoUseCaseProvider, getUnauthorizedPaymoWidgetUrlUseCaseProvider);
  }

  public static QrScanPaymentScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetConfigurationItemsFullInfoUseCase getConfigurationItemsFullInfoUseCase,
      GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetCompanyPaymentInfoUseCase getCompanyPaymentInfoUseCase,
      GetUnauthorizedPaymoWidgetUrlUseCase getUnauthorizedPaymoWidgetUrlUseCase) {
    // Arguments are positional, so they must follow the constructor's parameter order. Since all
    // six types differ, a mismatch fails to compile rather than silently assigning a value to the
    // wrong parameter.
    return new QrScanPaymentScreenViewModel(savedStateHandle, getConfigurationItemsFullInfoUseCase, getConfigurationItemsUseCase, getUserInfoUseCase, getCompanyPaymentInfoUseCase, getUnauthorizedPaymoWidgetUrlUseCase);
  }
}
