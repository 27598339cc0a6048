/*
 * Builds TotalSumValidationUseCaseImpl objects for Dagger with no dependencies. create() returns
 * one factory created lazily in the nested holder, and get() builds a new validator per call via
 * newInstance().
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class TotalSumValidationUseCaseImpl_Factory implements Factory<TotalSumValidationUseCaseImpl> {
  @Override
  public TotalSumValidationUseCaseImpl get() {
    return newInstance();
  }

  public static TotalSumValidationUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TotalSumValidationUseCaseImpl newInstance() {
    return new TotalSumValidationUseCaseImpl();
  }

  private static final class InstanceHolder {
    private static final TotalSumValidationUseCaseImpl_Factory INSTANCE = new TotalSumValidationUseCaseImpl_Factory();
  }
}
