/*
 * Creates IsSendToRevisionButtonVisibleUseCase objects, which need no dependencies, so a single
 * factory object serves all callers.
 */
package ru.velrefen.domain.usecase.requests;

import dagger.internal.Factory;

public final class IsSendToRevisionButtonVisibleUseCase_Factory implements Factory<IsSendToRevisionButtonVisibleUseCase> {
  @Override
  public IsSendToRevisionButtonVisibleUseCase get() {
    // Still builds a new use case per call, even though the factory is shared.
    return newInstance();
  }

  public static IsSendToRevisionButtonVisibleUseCase_Factory create() {
    // Always returns the same factory instance, created the first time the holder class is
    // touched.
    return InstanceHolder.INSTANCE;
  }

  public static IsSendToRevisionButtonVisibleUseCase newInstance() {
    return new IsSendToRevisionButtonVisibleUseCase();
  }

  /**
   * Holder class defers creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final IsSendToRevisionButtonVisibleUseCase_Factory INSTANCE = new IsSendToRevisionButtonVisibleUseCase_Factory();
  }
}
