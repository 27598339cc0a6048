/*
 * Builds DateFormatterImpl objects for Dagger. get() makes a new formatter on each call, while
 * create() returns one shared factory.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class DateFormatterImpl_Factory implements Factory<DateFormatterImpl> {
  @Override
  public DateFormatterImpl get() {
    return newInstance();
  }

  public static DateFormatterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateFormatterImpl newInstance() {
    return new DateFormatterImpl();
  }

  /**
   * INSTANCE is built the first time create() touches this class, and the JVM runs that
   * initialization only once.
   */
  private static final class InstanceHolder {
    private static final DateFormatterImpl_Factory INSTANCE = new DateFormatterImpl_Factory();
  }
}
