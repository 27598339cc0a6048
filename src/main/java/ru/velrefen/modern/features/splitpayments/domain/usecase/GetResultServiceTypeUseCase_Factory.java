/*
 * Produces GetResultServiceTypeUseCase objects that depend on an IsAnyInsuranceCheckedUseCase, the
 * same dependency IsCommissionShownUseCase_Factory takes. The provider is resolved inside get(),
 * so each new result-type use case receives whatever instance the provider gives at that moment.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetResultServiceTypeUseCase_Factory implements Factory<GetResultServiceTypeUseCase> {
  private final Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider;

  public GetResultServiceTypeUseCase_Factory(
      Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider) {
    this.isAnyInsuranceCheckedUseCaseProvider = isAnyInsuranceCheckedUseCaseProvider;
  }

  @Override
  public GetResultServiceTypeUseCase get() {
    return newInstance(isAnyInsuranceCheckedUseCaseProvider.get());
  }

  public static GetResultServiceTypeUseCase_Factory create(
      Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider) {
    return new GetResultServiceTypeUseCase_Factory(isAnyInsuranceCheckedUseCaseProvider);
  }

  /**
   * Builds directly from a ready IsAnyInsuranceCheckedUseCase, bypassing the provider.
   */
  public static GetResultServiceTypeUseCase newInstance(
      IsAnyInsuranceCheckedUseCase isAnyInsuranceCheckedUseCase) {
    return new GetResultServiceTypeUseCase(isAnyInsuranceCheckedUseCase);
  }
}
