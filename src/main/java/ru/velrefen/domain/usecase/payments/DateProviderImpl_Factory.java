/*
 * Builds DateProviderImpl objects for Dagger without dependencies. create() always hands back the
 * single holder-owned factory, and both get() and newInstance() yield a new DateProviderImpl per
 * call.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class DateProviderImpl_Factory implements Factory<DateProviderImpl> {
  @Override
  public DateProviderImpl get() {
    return newInstance();
  }

  public static DateProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateProviderImpl newInstance() {
    return new DateProviderImpl();
  }

  private static final class InstanceHolder {
    private static final DateProviderImpl_Factory INSTANCE = new DateProviderImpl_Factory();
  }
}
