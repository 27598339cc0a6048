/*
 * Supplies GetInsuranceCheckBoxCheckedUseCase objects, which take no constructor arguments. The
 * factory therefore carries no state, and one shared instance from the holder serves every
 * create() call.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class GetInsuranceCheckBoxCheckedUseCase_Factory implements Factory<GetInsuranceCheckBoxCheckedUseCase> {
  @Override
  public GetInsuranceCheckBoxCheckedUseCase get() {
    return newInstance();
  }

  public static GetInsuranceCheckBoxCheckedUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetInsuranceCheckBoxCheckedUseCase newInstance() {
    return new GetInsuranceCheckBoxCheckedUseCase();
  }

  private static final class InstanceHolder {
    private static final GetInsuranceCheckBoxCheckedUseCase_Factory INSTANCE = new GetInsuranceCheckBoxCheckedUseCase_Factory();
  }
}
