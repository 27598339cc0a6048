/*
 * Supplies IntercomsRepositoryImpl objects. get() resolves an IntercomsApi from the provider given
 * at construction and passes it to newInstance, which calls the repository constructor. No
 * instance is cached here.
 */
package ru.velrefen.modern.features.intercom.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.features.intercom.data.IntercomsApi;

public final class IntercomsRepositoryImpl_Factory implements Factory<IntercomsRepositoryImpl> {
  /**
   * The IntercomsApi is resolved lazily, only when get() runs, not when the factory is created.
   */
  private final Provider<IntercomsApi> intercomsApiProvider;

  public IntercomsRepositoryImpl_Factory(Provider<IntercomsApi> intercomsApiProvider) {
    this.intercomsApiProvider = intercomsApiProvider;
  }

  @Override
  public IntercomsRepositoryImpl get() {
    return newInstance(intercomsApiProvider.get());
  }

  public static IntercomsRepositoryImpl_Factory create(
      Provider<IntercomsApi> intercomsApiProvider) {
    return new IntercomsRepositoryImpl_Factory(intercomsApiProvider);
  }

  public static IntercomsRepositoryImpl newInstance(IntercomsApi intercomsApi) {
    return new IntercomsRepositoryImpl(intercomsApi);
  }
}
