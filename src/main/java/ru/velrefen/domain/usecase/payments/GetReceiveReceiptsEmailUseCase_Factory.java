/*
 * Builds GetReceiveReceiptsEmailUseCase objects for Dagger with no dependencies. create() returns
 * one shared factory, created the first time the nested holder is touched, and get() returns a new
 * use case per call.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class GetReceiveReceiptsEmailUseCase_Factory implements Factory<GetReceiveReceiptsEmailUseCase> {
  @Override
  public GetReceiveReceiptsEmailUseCase get() {
    return newInstance();
  }

  public static GetReceiveReceiptsEmailUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetReceiveReceiptsEmailUseCase newInstance() {
    return new GetReceiveReceiptsEmailUseCase();
  }

  private static final class InstanceHolder {
    private static final GetReceiveReceiptsEmailUseCase_Factory INSTANCE = new GetReceiveReceiptsEmailUseCase_Factory();
  }
}
