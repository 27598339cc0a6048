/*
 * Builds GetExpandedYearListItemUseCaseImpl objects for Dagger. With no inputs, the factory is a
 * lazily created singleton reached through create(), and each get() returns a newly constructed
 * use case.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class GetExpandedYearListItemUseCaseImpl_Factory implements Factory<GetExpandedYearListItemUseCaseImpl> {
  @Override
  public GetExpandedYearListItemUseCaseImpl get() {
    return newInstance();
  }

  public static GetExpandedYearListItemUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetExpandedYearListItemUseCaseImpl newInstance() {
    return new GetExpandedYearListItemUseCaseImpl();
  }

  private static final class InstanceHolder {
    private static final GetExpandedYearListItemUseCaseImpl_Factory INSTANCE = new GetExpandedYearListItemUseCaseImpl_Factory();
  }
}
