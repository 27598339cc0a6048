/*
 * Dagger factory for NotificationsModel. Each get resolves an APIMethodsNew from the stored
 * provider and builds a new model with it through newInstance.
 */
package ru.velrefen.data.models;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.velrefen.modern.data.network.APIMethodsNew;

public final class NotificationsModel_Factory implements Factory<NotificationsModel> {
  private final Provider<APIMethodsNew> apiServiceProvider;

  public NotificationsModel_Factory(Provider<APIMethodsNew> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public NotificationsModel get() {
    return newInstance(apiServiceProvider.get());
  }

  public static NotificationsModel_Factory create(Provider<APIMethodsNew> apiServiceProvider) {
    return new NotificationsModel_Factory(apiServiceProvider);
  }

  /**
   * newInstance skips the provider and is used when the service is already at hand.
   */
  public static NotificationsModel newInstance(APIMethodsNew apiService) {
    return new NotificationsModel(apiService);
  }
}
