/*
 * Builds CanUserChangeSumUseCase objects for Dagger. The use case needs no dependencies, so
 * create() hands out one shared factory, while every get() call constructs a new, separate use
 * case.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class CanUserChangeSumUseCase_Factory implements Factory<CanUserChangeSumUseCase> {
  @Override
  public CanUserChangeSumUseCase get() {
    return newInstance();
  }

  public static CanUserChangeSumUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CanUserChangeSumUseCase newInstance() {
    return new CanUserChangeSumUseCase();
  }

  private static final class InstanceHolder {
    private static final CanUserChangeSumUseCase_Factory INSTANCE = new CanUserChangeSumUseCase_Factory();
  }
}
