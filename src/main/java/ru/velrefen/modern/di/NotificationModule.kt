/*
 * Provides one shared NotificationsModel, built on APIMethodsNew and bound to
 * NotificationsModelOperations, so injectors receive the interface rather than the concrete model.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.NotificationsModel
import ru.velrefen.domain.interactor.NotificationsModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationModel(apiService: APIMethodsNew): NotificationsModelOperations {
        return NotificationsModel(apiService)
    }
}
