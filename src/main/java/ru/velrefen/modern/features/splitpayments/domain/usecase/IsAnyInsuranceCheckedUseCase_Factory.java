/*
 * Supplies IsAnyInsuranceCheckedUseCase objects with no dependencies. This factory can act as the
 * provider that GetResultServiceTypeUseCase_Factory and IsCommissionShownUseCase_Factory expect,
 * and each get() then yields a new instance.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class IsAnyInsuranceCheckedUseCase_Factory implements Factory<IsAnyInsuranceCheckedUseCase> {
  @Override
  public IsAnyInsuranceCheckedUseCase get() {
    return newInstance();
  }

  public static IsAnyInsuranceCheckedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsAnyInsuranceCheckedUseCase newInstance() {
    return new IsAnyInsuranceCheckedUseCase();
  }

  private static final class InstanceHolder {
    private static final IsAnyInsuranceCheckedUseCase_Factory INSTANCE = new IsAnyInsuranceCheckedUseCase_Factory();
  }
}
