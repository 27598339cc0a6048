/*
 * Produces GetCheckBoxItemStatesUseCase objects, each built around a GetCheckBoxItemStateUseCase
 * taken from the stored provider when get() runs. A Factory is itself a Provider, so
 * GetCheckBoxItemStateUseCase_Factory from this package can fill that role.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckBoxItemStatesUseCase_Factory implements Factory<GetCheckBoxItemStatesUseCase> {
  private final Provider<GetCheckBoxItemStateUseCase> getCheckBoxItemStateUseCaseProvider;

  public GetCheckBoxItemStatesUseCase_Factory(
      Provider<GetCheckBoxItemStateUseCase> getCheckBoxItemStateUseCaseProvider) {
    this.getCheckBoxItemStateUseCaseProvider = getCheckBoxItemStateUseCaseProvider;
  }

  @Override
  public GetCheckBoxItemStatesUseCase get() {
    // Does one provider lookup per call. Whether results share the single-item use case depends on
    // that provider.
    return newInstance(getCheckBoxItemStateUseCaseProvider.get());
  }

  public static GetCheckBoxItemStatesUseCase_Factory create(
      Provider<GetCheckBoxItemStateUseCase> getCheckBoxItemStateUseCaseProvider) {
    return new GetCheckBoxItemStatesUseCase_Factory(getCheckBoxItemStateUseCaseProvider);
  }

  public static GetCheckBoxItemStatesUseCase newInstance(
      GetCheckBoxItemStateUseCase getCheckBoxItemStateUseCase) {
    return new GetCheckBoxItemStatesUseCase(getCheckBoxItemStateUseCase);
  }
}
