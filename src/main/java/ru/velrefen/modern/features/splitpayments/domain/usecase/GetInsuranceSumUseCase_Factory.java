/*
 * Supplies GetInsuranceSumUseCase objects with no dependencies. The stateless factory is shared
 * through the holder, while each get() builds a new use case.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class GetInsuranceSumUseCase_Factory implements Factory<GetInsuranceSumUseCase> {
  @Override
  public GetInsuranceSumUseCase get() {
    return newInstance();
  }

  public static GetInsuranceSumUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetInsuranceSumUseCase newInstance() {
    return new GetInsuranceSumUseCase();
  }

  /**
   * Initialized on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GetInsuranceSumUseCase_Factory INSTANCE = new GetInsuranceSumUseCase_Factory();
  }
}
