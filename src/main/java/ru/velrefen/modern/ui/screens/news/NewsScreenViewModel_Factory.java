/*
 * Builds NewsScreenViewModel objects for Dagger from providers of a SavedStateHandle, a
 * news-categories use case and a news use case. get resolves all three providers on each call and
 * passes the values to newInstance, which invokes the view model constructor. create and the
 * public constructor both wrap the same three providers.
 */
package ru.velrefen.modern.ui.screens.news;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.news.GetNewsCategoriesUseCase;
import ru.velrefen.domain.usecase.news.GetNewsUseCase;

public final class NewsScreenViewModel_Factory implements Factory<NewsScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetNewsCategoriesUseCase> getNewsCategoriesUseCaseProvider;

  private final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  public NewsScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetNewsCategoriesUseCase> getNewsCategoriesUseCaseProvider,
      Provider<GetNewsUseCase> getNewsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getNewsCategoriesUseCaseProvider = getNewsCategoriesUseCaseProvider;
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
  }

  @Override
  public NewsScreenViewModel get() {
    // The providers are asked anew on every call, so sharing of a use case between view models
    // follows that provider's own scoping. The order must match newInstance's parameters.
    return newInstance(savedStateHandleProvider.get(), getNewsCategoriesUseCaseProvider.get(), getNewsUseCaseProvider.get());
  }

  public static NewsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetNewsCategoriesUseCase> getNewsCategoriesUseCaseProvider,
      Provider<GetNewsUseCase> getNewsUseCaseProvider) {
    return new NewsScreenViewModel_Factory(savedStateHandleProvider, getNewsCategoriesUseCaseProvider, getNewsUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved values without touching any provider, passing
   * them through unchanged.
   */
  public static NewsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      GetNewsCategoriesUseCase getNewsCategoriesUseCase, GetNewsUseCase getNewsUseCase) {
    return new NewsScreenViewModel(savedStateHandle, getNewsCategoriesUseCase, getNewsUseCase);
  }
}
