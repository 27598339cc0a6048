/*
 * Supplies IsInsuranceOffersShownUseCase objects with no dependencies. The factory holds no state,
 * so create() reuses one holder instance while get() builds a new use case per call.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class IsInsuranceOffersShownUseCase_Factory implements Factory<IsInsuranceOffersShownUseCase> {
  @Override
  public IsInsuranceOffersShownUseCase get() {
    return newInstance();
  }

  public static IsInsuranceOffersShownUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsInsuranceOffersShownUseCase newInstance() {
    return new IsInsuranceOffersShownUseCase();
  }

  private static final class InstanceHolder {
    private static final IsInsuranceOffersShownUseCase_Factory INSTANCE = new IsInsuranceOffersShownUseCase_Factory();
  }
}
