/*
 * Supplies GetConfigurationItemsIdWithInsuranceUseCase objects, built from a no-argument
 * constructor. Factory access goes through create(), which always yields the shared holder
 * instance, and each get() call delegates to newInstance for a new use case.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class GetConfigurationItemsIdWithInsuranceUseCase_Factory implements Factory<GetConfigurationItemsIdWithInsuranceUseCase> {
  @Override
  public GetConfigurationItemsIdWithInsuranceUseCase get() {
    return newInstance();
  }

  public static GetConfigurationItemsIdWithInsuranceUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetConfigurationItemsIdWithInsuranceUseCase newInstance() {
    return new GetConfigurationItemsIdWithInsuranceUseCase();
  }

  private static final class InstanceHolder {
    private static final GetConfigurationItemsIdWithInsuranceUseCase_Factory INSTANCE = new GetConfigurationItemsIdWithInsuranceUseCase_Factory();
  }
}
