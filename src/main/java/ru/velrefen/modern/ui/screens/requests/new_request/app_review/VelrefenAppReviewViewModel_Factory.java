/*
 * Turns two providers into a VelrefenAppReviewViewModel. The constructor or create() stores the
 * providers, get() takes one value from each, and newInstance() passes those values to the view
 * model constructor. The factory keeps no state besides the two providers, so one factory can
 * serve any number of get() calls.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.app_review;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.domain.usecase.app_review.SendReviewUseCase;

/**
 * Builds a VelrefenAppReviewViewModel from providers. Each get() call makes a new view model and
 * asks both providers for fresh values.
 */
public final class VelrefenAppReviewViewModel_Factory implements Factory<VelrefenAppReviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SendReviewUseCase> sendReviewUseCaseProvider;

  public VelrefenAppReviewViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendReviewUseCase> sendReviewUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendReviewUseCaseProvider = sendReviewUseCaseProvider;
  }

  @Override
  public VelrefenAppReviewViewModel get() {
    // Java evaluates arguments left to right, so the saved-state handle is requested before the
    // review use case; if either provider throws, no view model is built.
    return newInstance(savedStateHandleProvider.get(), sendReviewUseCaseProvider.get());
  }

  public static VelrefenAppReviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendReviewUseCase> sendReviewUseCaseProvider) {
    return new VelrefenAppReviewViewModel_Factory(savedStateHandleProvider, sendReviewUseCaseProvider);
  }

  public static VelrefenAppReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      SendReviewUseCase sendReviewUseCase) {
    return new VelrefenAppReviewViewModel(savedStateHandle, sendReviewUseCase);
  }
}
