/*
 * Supplies GetAllInsuranceCheckBoxCheckedUseCase objects with no dependencies. get() simply
 * delegates to newInstance, so callers never share a use case through this factory.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class GetAllInsuranceCheckBoxCheckedUseCase_Factory implements Factory<GetAllInsuranceCheckBoxCheckedUseCase> {
  @Override
  public GetAllInsuranceCheckBoxCheckedUseCase get() {
    return newInstance();
  }

  public static GetAllInsuranceCheckBoxCheckedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetAllInsuranceCheckBoxCheckedUseCase newInstance() {
    return new GetAllInsuranceCheckBoxCheckedUseCase();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the one shared factory exists
   * only once it is needed.
   */
  private static final class InstanceHolder {
    private static final GetAllInsuranceCheckBoxCheckedUseCase_Factory INSTANCE = new GetAllInsuranceCheckBoxCheckedUseCase_Factory();
  }
}
