/*
 * Supplies IsInsurancesCheckBoxesShownUseCase objects from a no-argument constructor. create()
 * returns the holder's single factory, and get() delegates to newInstance.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class IsInsurancesCheckBoxesShownUseCase_Factory implements Factory<IsInsurancesCheckBoxesShownUseCase> {
  @Override
  public IsInsurancesCheckBoxesShownUseCase get() {
    return newInstance();
  }

  public static IsInsurancesCheckBoxesShownUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsInsurancesCheckBoxesShownUseCase newInstance() {
    return new IsInsurancesCheckBoxesShownUseCase();
  }

  /**
   * The holder defers creating that factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final IsInsurancesCheckBoxesShownUseCase_Factory INSTANCE = new IsInsurancesCheckBoxesShownUseCase_Factory();
  }
}
