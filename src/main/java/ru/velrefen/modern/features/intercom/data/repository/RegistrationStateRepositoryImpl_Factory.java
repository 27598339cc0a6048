/*
 * Supplies RegistrationStateRepositoryImpl objects, which need no dependencies. The factory
 * therefore has no state, and create() always returns one shared factory instance. Each get()
 * still builds a new repository.
 */
package ru.velrefen.modern.features.intercom.data.repository;

import dagger.internal.Factory;

public final class RegistrationStateRepositoryImpl_Factory implements Factory<RegistrationStateRepositoryImpl> {
  @Override
  public RegistrationStateRepositoryImpl get() {
    return newInstance();
  }

  public static RegistrationStateRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationStateRepositoryImpl newInstance() {
    return new RegistrationStateRepositoryImpl();
  }

  /**
   * This holder class lets the JVM initialise INSTANCE on first access through create(), without
   * any explicit locking.
   */
  private static final class InstanceHolder {
    private static final RegistrationStateRepositoryImpl_Factory INSTANCE = new RegistrationStateRepositoryImpl_Factory();
  }
}
