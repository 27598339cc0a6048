/*
 * Supplies GetResultSumUseCase objects, which need no dependencies. create() returns the one
 * shared factory, and get() delegates to newInstance for a new use case.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class GetResultSumUseCase_Factory implements Factory<GetResultSumUseCase> {
  @Override
  public GetResultSumUseCase get() {
    return newInstance();
  }

  public static GetResultSumUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetResultSumUseCase newInstance() {
    return new GetResultSumUseCase();
  }

  private static final class InstanceHolder {
    private static final GetResultSumUseCase_Factory INSTANCE = new GetResultSumUseCase_Factory();
  }
}
