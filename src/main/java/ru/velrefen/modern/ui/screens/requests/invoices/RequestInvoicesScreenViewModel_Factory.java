/*
 * Builds RequestInvoicesScreenViewModel from two dependencies. get() takes one value from each
 * stored Provider and hands both to newInstance, which calls the constructor. create wraps the
 * providers in a new factory, and newInstance can be called directly when the dependencies are
 * already at hand.
 */
package ru.velrefen.modern.ui.screens.requests.invoices;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.requests.GetRequestInvoicesUseCase;

public final class RequestInvoicesScreenViewModel_Factory implements Factory<RequestInvoicesScreenViewModel> {
  private final Provider<GetRequestInvoicesUseCase> getRequestInvoicesUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RequestInvoicesScreenViewModel_Factory(
      Provider<GetRequestInvoicesUseCase> getRequestInvoicesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getRequestInvoicesUseCaseProvider = getRequestInvoicesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RequestInvoicesScreenViewModel get() {
    // Java evaluates arguments left to right, so the use case is fetched before the saved-state
    // handle. Each call builds a new view model.
    return newInstance(getRequestInvoicesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static RequestInvoicesScreenViewModel_Factory create(
      Provider<GetRequestInvoicesUseCase> getRequestInvoicesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RequestInvoicesScreenViewModel_Factory(getRequestInvoicesUseCaseProvider, savedStateHandleProvider);
  }

  public static RequestInvoicesScreenViewModel newInstance(
      GetRequestInvoicesUseCase getRequestInvoicesUseCase, SavedStateHandle savedStateHandle) {
    return new RequestInvoicesScreenViewModel(getRequestInvoicesUseCase, savedStateHandle);
  }
}
