/*
 * Supplies a NotificationsModelOperations by resolving an APIMethodsNew from its provider and
 * passing it to NotificationModule.provideNotificationModel. Storing the module and provider is
 * the only setup. Each get() builds anew, because this class caches nothing.
 */
package ru.velrefen.modern.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velrefen.domain.interactor.NotificationsModelOperations;
import ru.velrefen.modern.data.network.APIMethodsNew;

public final class NotificationModule_ProvideNotificationModelFactory implements Factory<NotificationsModelOperations> {
    private final NotificationModule module;

    private final Provider<APIMethodsNew> apiServiceProvider;

    public NotificationModule_ProvideNotificationModelFactory(NotificationModule module,
                                                              Provider<APIMethodsNew> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public NotificationsModelOperations get() {
        // The API service is fetched on every call rather than at construction, so a provider that
        // is not ready when this factory is created causes no failure until get() is called.
        return provideNotificationModel(module, apiServiceProvider.get());
    }

    public static NotificationModule_ProvideNotificationModelFactory create(NotificationModule module,
                                                                            Provider<APIMethodsNew> apiServiceProvider) {
        return new NotificationModule_ProvideNotificationModelFactory(module, apiServiceProvider);
    }

    /**
     * A null result from the module becomes a NullPointerException here instead of being passed
     * on.
     */
    public static NotificationsModelOperations provideNotificationModel(NotificationModule instance,
                                                                        APIMethodsNew apiService) {
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationModel(apiService));
    }
}
