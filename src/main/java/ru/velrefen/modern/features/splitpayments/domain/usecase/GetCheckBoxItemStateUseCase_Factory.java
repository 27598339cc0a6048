/*
 * Supplies GetCheckBoxItemStateUseCase objects, which need no inputs. Two other factories in this
 * package take providers of this type.
 */
package ru.velrefen.modern.features.splitpayments.domain.usecase;

import dagger.internal.Factory;

public final class GetCheckBoxItemStateUseCase_Factory implements Factory<GetCheckBoxItemStateUseCase> {
  @Override
  public GetCheckBoxItemStateUseCase get() {
    return newInstance();
  }

  /**
   * Always returns the same factory object from the holder.
   */
  public static GetCheckBoxItemStateUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetCheckBoxItemStateUseCase newInstance() {
    return new GetCheckBoxItemStateUseCase();
  }

  private static final class InstanceHolder {
    private static final GetCheckBoxItemStateUseCase_Factory INSTANCE = new GetCheckBoxItemStateUseCase_Factory();
  }
}
