/*
 * Builds a RequestScreenViewModel from seven providers. Six supply use cases for user info,
 * configuration items, request info, invoices, rating and the send-to-revision button check, and
 * the seventh supplies a SavedStateHandle. The constructor or create() stores the providers, get()
 * asks each provider for one value, and newInstance() passes those values straight into the view
 * model constructor. The factory keeps nothing besides the providers, so one instance can serve
 * repeated get() calls.
 */
package ru.velrefen.modern.ui.screens.requests.request;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.configuration_item.GetConfigurationItemsUseCase;
import ru.velrefen.domain.usecase.requests.GetRequestInfoUseCase;
import ru.velrefen.domain.usecase.requests.GetRequestInvoicesListUseCase;
import ru.velrefen.domain.usecase.requests.IsSendToRevisionButtonVisibleUseCase;
import ru.velrefen.domain.usecase.requests.SetRequestRatingUseCase;
import ru.velrefen.domain.usecase.user.GetUserInfoUseCase;

/**
 * Dagger's Factory extends Provider, so the dependency graph can hand this object to anything that
 * needs a Provider<RequestScreenViewModel>.
 */
public final class RequestScreenViewModel_Factory implements Factory<RequestScreenViewModel> {
  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider;

  private final Provider<GetRequestInfoUseCase> getRequestInfoUseCaseProvider;

  private final Provider<GetRequestInvoicesListUseCase> getRequestInvoicesListUseCaseProvider;

  private final Provider<SetRequestRatingUseCase> setRequestRatingUseCaseProvider;

  private final Provider<IsSendToRevisionButtonVisibleUseCase> isSendToRevisionButtonVisibleUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Takes the providers in the same order as the view model constructor's parameters, with the
   * saved-state handle last. create(), get() and newInstance() all rely on this order, so
   * reordering one means reordering all of them.
   */
  public RequestScreenViewModel_Factory(Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetRequestInfoUseCase> getRequestInfoUseCaseProvider,
      Provider<GetRequestInvoicesListUseCase> getRequestInvoicesListUseCaseProvider,
      Provider<SetRequestRatingUseCase> setRequestRatingUseCaseProvider,
      Provider<IsSendToRevisionButtonVisibleUseCase> isSendToRevisionButtonVisibleUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getConfigurationItemsUseCaseProvider = getConfigurationItemsUseCaseProvider;
    this.getRequestInfoUseCaseProvider = getRequestInfoUseCaseProvider;
    this.getRequestInvoicesListUseCaseProvider = getRequestInvoicesListUseCaseProvider;
    this.setRequestRatingUseCaseProvider = setRequestRatingUseCaseProvider;
    this.isSendToRevisionButtonVisibleUseCaseProvider = isSendToRevisionButtonVisibleUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RequestScreenViewModel get() {
    // Calls each provider's get() once, left to right in parameter order. If one of them throws,
    // the later providers are not called and no view model is returned.
    return newInstance(getUserInfoUseCaseProvider.get(), getConfigurationItemsUseCaseProvider.get(), getRequestInfoUseCaseProvider.get(), getRequestInvoicesListUseCaseProvider.get(), setRequestRatingUseCaseProvider.get(), isSendToRevisionButtonVisibleUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the constructor and caches nothing, so each call yields a separate factory over the same
   * providers.
   */
  public static RequestScreenViewModel_Factory create(
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetConfigurationItemsUseCase> getConfigurationItemsUseCaseProvider,
      Provider<GetRequestInfoUseCase> getRequestInfoUseCaseProvider,
      Provider<GetRequestInvoicesListUseCase> getRequestInvoicesListUseCaseProvider,
      Provider<SetRequestRatingUseCase> setRequestRatingUseCaseProvider,
      Provider<IsSendToRevisionButtonVisibleUseCase> isSendToRevisionButtonVisibleUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RequestScreenViewModel_Factory(getUserInfoUseCaseProvider, getConfigurationItemsUseCaseProvider, getRequestInfoUseCaseProvider, getRequestInvoicesListUseCaseProvider, setRequestRatingUseCaseProvider, isSendToRevisionButtonVisibleUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from ready values with no providers involved. get() delegates here, so
   * construction is written in one place.
   */
  public static RequestScreenViewModel newInstance(GetUserInfoUseCase getUserInfoUseCase,
      GetConfigurationItemsUseCase getConfigurationItemsUseCase,
      GetRequestInfoUseCase getRequestInfoUseCase,
      GetRequestInvoicesListUseCase getRequestInvoicesListUseCase,
      SetRequestRatingUseCase setRequestRatingUseCase,
      IsSendToRevisionButtonVisibleUseCase isSendToRevisionButtonVisibleUseCase,
      SavedStateHandle savedStateHandle) {
    return new RequestScreenViewModel(getUserInfoUseCase, getConfigurationItemsUseCase, getRequestInfoUseCase, getRequestInvoicesListUseCase, setRequestRatingUseCase, isSendToRevisionButtonVisibleUseCase, savedStateHandle);
  }
}
