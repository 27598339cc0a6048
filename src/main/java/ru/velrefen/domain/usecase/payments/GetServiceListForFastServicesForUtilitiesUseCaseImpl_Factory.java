/*
 * Builds GetServiceListForFastServicesForUtilitiesUseCaseImpl objects for Dagger. The use case
 * takes no constructor arguments, so create() returns a single factory built on demand by the
 * nested holder, and every get() yields a separate new instance.
 */
package ru.velrefen.domain.usecase.payments;

import dagger.internal.Factory;

public final class GetServiceListForFastServicesForUtilitiesUseCaseImpl_Factory implements Factory<GetServiceListForFastServicesForUtilitiesUseCaseImpl> {
  @Override
  public GetServiceListForFastServicesForUtilitiesUseCaseImpl get() {
    return newInstance();
  }

  public static GetServiceListForFastServicesForUtilitiesUseCaseImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetServiceListForFastServicesForUtilitiesUseCaseImpl newInstance() {
    return new GetServiceListForFastServicesForUtilitiesUseCaseImpl();
  }

  private static final class InstanceHolder {
    private static final GetServiceListForFastServicesForUtilitiesUseCaseImpl_Factory INSTANCE = new GetServiceListForFastServicesForUtilitiesUseCaseImpl_Factory();
  }
}
