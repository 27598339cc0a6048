/*
 * Produces IsCommissionShownUseCase objects, each given an IsAnyInsuranceCheckedUseCase from the
 * stored provider. The lookup happens in get(), not at construction, so the factory can exist
 * before any insurance-check use case is built.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsCommissionShownUseCase_Factory implements Factory<IsCommissionShownUseCase> {
  private final Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider;

  public IsCommissionShownUseCase_Factory(
      Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider) {
    this.isAnyInsuranceCheckedUseCaseProvider = isAnyInsuranceCheckedUseCaseProvider;
  }

  @Override
  public IsCommissionShownUseCase get() {
    // The provider's result goes straight into newInstance. The provider's scope decides whether
    // results share one insurance-check use case.
    return newInstance(isAnyInsuranceCheckedUseCaseProvider.get());
  }

  public static IsCommissionShownUseCase_Factory create(
      Provider<IsAnyInsuranceCheckedUseCase> isAnyInsuranceCheckedUseCaseProvider) {
    return new IsCommissionShownUseCase_Factory(isAnyInsuranceCheckedUseCaseProvider);
  }

  public static IsCommissionShownUseCase newInstance(
      IsAnyInsuranceCheckedUseCase isAnyInsuranceCheckedUseCase) {
    return new IsCommissionShownUseCase(isAnyInsuranceCheckedUseCase);
  }
}
