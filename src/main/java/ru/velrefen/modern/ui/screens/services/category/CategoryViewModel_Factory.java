/*
 * Builds CategoryViewModel instances for injection from a SavedStateHandle provider and a use-case
 * provider, and resolves both only when get runs. create mirrors the constructor, while
 * newInstance takes values that are already resolved. get, newInstance and the CategoryViewModel
 * constructor share one argument order, saved state first. The two types differ, so a swap would
 * not compile.
 */
package ru.velrefen.modern.ui.screens.services.category;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.services.GetServicesByCategoryIdUseCase;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetServicesByCategoryIdUseCase> getServicesByCategoryIdUseCaseProvider;

  public CategoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServicesByCategoryIdUseCase> getServicesByCategoryIdUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getServicesByCategoryIdUseCaseProvider = getServicesByCategoryIdUseCaseProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Each call resolves both providers once, saved state first, and returns a new
    // CategoryViewModel.
    return newInstance(savedStateHandleProvider.get(), getServicesByCategoryIdUseCaseProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetServicesByCategoryIdUseCase> getServicesByCategoryIdUseCaseProvider) {
    return new CategoryViewModel_Factory(savedStateHandleProvider, getServicesByCategoryIdUseCaseProvider);
  }

  public static CategoryViewModel newInstance(SavedStateHandle savedStateHandle,
      GetServicesByCategoryIdUseCase getServicesByCategoryIdUseCase) {
    return new CategoryViewModel(savedStateHandle, getServicesByCategoryIdUseCase);
  }
}
