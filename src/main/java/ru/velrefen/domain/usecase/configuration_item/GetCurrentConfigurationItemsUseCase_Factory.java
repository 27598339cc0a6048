/*
 * Supplies GetCurrentConfigurationItemsUseCase instances to Dagger; the use case needs no
 * dependencies, so this factory holds no state and one instance is shared.
 */
package ru.velrefen.domain.usecase.configuration_item;

import dagger.internal.Factory;

public final class GetCurrentConfigurationItemsUseCase_Factory implements Factory<GetCurrentConfigurationItemsUseCase> {
  @Override
  public GetCurrentConfigurationItemsUseCase get() {
    return newInstance();
  }

  public static GetCurrentConfigurationItemsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrentConfigurationItemsUseCase newInstance() {
    return new GetCurrentConfigurationItemsUseCase();
  }

  /**
   * The shared factory is created on the first create() call through class initialization, giving
   * one instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final GetCurrentConfigurationItemsUseCase_Factory INSTANCE = new GetCurrentConfigurationItemsUseCase_Factory();
  }
}
