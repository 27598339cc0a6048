/*
 * Builds ReceiptsScreenViewModel instances from seven providers: the SavedStateHandle, a
 * PaymentsRepository, and use cases for user info, user creation date, a configuration item by id,
 * and the expanded and loading year list items. The constructor and create() only store the
 * providers. Each get() call reads every provider once and passes the results to newInstance,
 * which invokes the view model constructor.
 */
package ru.velrefen.modern.ui.screens.payments.receipts;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.repository.payments.PaymentsRepository;
import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemByIdUseCase;
import ru.velrefen.domain.usecase.payments.GetExpandedYearListItemUseCase;
import ru.velrefen.domain.usecase.payments.GetLoadingYearListItemUseCase;
import ru.velrefen.domain.usecase.payments.GetUserCreationDateUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

public final class ReceiptsScreenViewModel_Factory implements Factory<ReceiptsScreenViewModel> {
  /**
   * Each provider field is final, assigned once in the constructor and read on every get() call;
   * the factory keeps no other state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<GetUserCreationDateUseCase> getUserCreationDateUseCaseProvider;

  private final Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider;

  private final Provider<GetExpandedYearListItemUseCase> getExpandedYearListItemUseCaseProvider;

  private final Provider<GetLoadingYearListItemUseCase> getLoadingYearListItemUseCaseProvider;

  public ReceiptsScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<GetUserCreationDateUseCase> getUserCreationDateUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetExpandedYearListItemUseCase> getExpandedYearListItemUseCaseProvider,
      Provider<GetLoadingYearListItemUseCase> getLoadingYearListItemUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.getUserCreationDateUseCaseProvider = getUserCreationDateUseCaseProvider;
    this.getConfigurationItemByIdUseCaseProvider = getConfigurationItemByIdUseCaseProvider;
    this.getExpandedYearListItemUseCaseProvider = getExpandedYearListItemUseCaseProvider;
    this.getLoadingYearListItemUseCaseProvider = getLoadingYearListItemUseCaseProvider;
  }

  @Override
  public ReceiptsScreenViewModel get() {
    // The seven provider calls run left to right, SavedStateHandle first and the loading-year use
    // case last, and an exception from any of them stops construction before the view model
    // exists. Each call produces a fresh view model; whether a dependency is shared between calls
    // depends on how its provider is bound.
    return newInstance(savedStateHandleProvider.get(), getUserInfoUseCaseProvider.get(), paymentsRepositoryProvider.get(), getUserCreationDateUseCaseProvider.get(), getConfigurationItemByIdUseCaseProvider.get(), getExpandedYearListItemUseCaseProvider.get(), getLoadingYearListItemUseCaseProvider.get());
  }

  /**
   * Same as the constructor; no provider is called here.
   */
  public static ReceiptsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<GetUserCreationDateUseCase> getUserCreationDateUseCaseProvider,
      Provider<GetConfigurationItemByIdUseCase> getConfigurationItemByIdUseCaseProvider,
      Provider<GetExpandedYearListItemUseCase> getExpandedYearListItemUseCaseProvider,
      Provider<GetLoadingYearListItemUseCase> getLoadingYearListItemUseCaseProvider) {
    return new ReceiptsScreenViewModel_Factory(savedStateHandleProvider, getUserInfoUseCaseProvider, paymentsRepositoryProvider, getUserCreationDateUseCaseProvider, getConfigurationItemByIdUseCaseProvider, getExpandedYearListItemUseCaseProvider, getLoadingYearListItemUseCaseProvider);
  }

  public static ReceiptsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetUserInfoUseCase getUserInfoUseCase, PaymentsRepository paymentsRepository,
      GetUserCreationDateUseCase getUserCreationDateUseCase,
      GetConfigurationItemByIdUseCase getConfigurationItemByIdUseCase,
      GetExpandedYearListItemUseCase getExpandedYearListItemUseCase,
      GetLoadingYearListItemUseCase getLoadingYearListItemUseCase) {
    // Arguments are positional, so the order must match the ReceiptsScreenViewModel constructor.
    // Since the seven types all differ, a wrong order fails to compile.
    return new ReceiptsScreenViewModel(savedStateHandle, getUserInfoUseCase, paymentsRepository, getUserCreationDateUseCase, getConfigurationItemByIdUseCase, getExpandedYearListItemUseCase, getLoadingYearListItemUseCase);
  }
}
