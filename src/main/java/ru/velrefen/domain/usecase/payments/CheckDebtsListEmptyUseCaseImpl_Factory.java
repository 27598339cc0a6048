/*
 * Builds CheckDebtsListEmptyUseCaseImpl objects for Dagger with no dependencies. create() always
 * returns the same factory, held in a nested class, and get() delegates to newInstance() for a
 * fresh object.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class CheckDebtsListEmptyUseCaseImpl_Factory implements Factory<CheckDebtsListEmptyUseCaseImpl> {
  @Override
  public CheckDebtsListEmptyUseCaseImpl get() {
    return newInstance();
  }

  public static CheckDebtsListEmptyUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckDebtsListEmptyUseCaseImpl newInstance() {
    return new CheckDebtsListEmptyUseCaseImpl();
  }

  private static final class InstanceHolder {
    private static final CheckDebtsListEmptyUseCaseImpl_Factory INSTANCE = new CheckDebtsListEmptyUseCaseImpl_Factory();
  }
}
