/*
 * Builds GetLoadingYearListItemUseCaseImpl objects for Dagger. create() returns one factory kept
 * in the nested InstanceHolder, and get() goes through newInstance(), so both paths construct the
 * use case the same way.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class GetLoadingYearListItemUseCaseImpl_Factory implements Factory<GetLoadingYearListItemUseCaseImpl> {
  @Override
  public GetLoadingYearListItemUseCaseImpl get() {
    return newInstance();
  }

  public static GetLoadingYearListItemUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLoadingYearListItemUseCaseImpl newInstance() {
    return new GetLoadingYearListItemUseCaseImpl();
  }

  private static final class InstanceHolder {
    private static final GetLoadingYearListItemUseCaseImpl_Factory INSTANCE = new GetLoadingYearListItemUseCaseImpl_Factory();
  }
}
