/*
 * Supplies AreAllDebtsRepairUseCase objects, which take no dependencies. create() hands back one
 * shared factory, and each get() or newInstance() call builds a new use case.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class AreAllDebtsRepairUseCase_Factory implements Factory<AreAllDebtsRepairUseCase> {
  @Override
  public AreAllDebtsRepairUseCase get() {
    return newInstance();
  }

  public static AreAllDebtsRepairUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AreAllDebtsRepairUseCase newInstance() {
    return new AreAllDebtsRepairUseCase();
  }

  /**
   * Loaded only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final AreAllDebtsRepairUseCase_Factory INSTANCE = new AreAllDebtsRepairUseCase_Factory();
  }
}
