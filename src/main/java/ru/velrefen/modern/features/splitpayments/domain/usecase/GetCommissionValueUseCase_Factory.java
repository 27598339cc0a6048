/*
 * Supplies GetCommissionValueUseCase objects with no dependencies. create() returns a single
 * holder-held factory, while get() and newInstance() build a new use case every time.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class GetCommissionValueUseCase_Factory implements Factory<GetCommissionValueUseCase> {
  @Override
  public GetCommissionValueUseCase get() {
    return newInstance();
  }

  public static GetCommissionValueUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCommissionValueUseCase newInstance() {
    return new GetCommissionValueUseCase();
  }

  /**
   * Holds the one factory returned by create().
   */
  private static final class InstanceHolder {
    private static final GetCommissionValueUseCase_Factory INSTANCE = new GetCommissionValueUseCase_Factory();
  }
}
