/*
 * Produces GetCheckBoxesUseCase objects that depend on a GetCheckBoxItemStateUseCase, the same
 * dependency GetCheckBoxItemStatesUseCase_Factory takes. The provider is kept and resolved on each
 * get(), so no use case instance lives in this factory.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckBoxesUseCase_Factory implements Factory<GetCheckBoxesUseCase> {
  private final Provider<GetCheckBoxItemStateUseCase> getCheckBoxItemStateUseCaseProvider;

  public GetCheckBoxesUseCase_Factory(
      Provider<GetCheckBoxItemStateUseCase> getCheckBoxItemStateUseCaseProvider) {
    this.getCheckBoxItemStateUseCaseProvider = getCheckBoxItemStateUseCaseProvider;
  }

  @Override
  public GetCheckBoxesUseCase get() {
    return newInstance(getCheckBoxItemStateUseCaseProvider.get());
  }

  public static GetCheckBoxesUseCase_Factory create(
      Provider<GetCheckBoxItemStateUseCase> getCheckBoxItemStateUseCaseProvider) {
    return new GetCheckBoxesUseCase_Factory(getCheckBoxItemStateUseCaseProvider);
  }

  /**
   * Static entry point that skips the provider when a GetCheckBoxItemStateUseCase is already at
   * hand.
   */
  public static GetCheckBoxesUseCase newInstance(
      GetCheckBoxItemStateUseCase getCheckBoxItemStateUseCase) {
    return new GetCheckBoxesUseCase(getCheckBoxItemStateUseCase);
  }
}
