/*
 * Supplies ServiceModelOperations as a single ServiceModel per component, built over the
 * APIMethodsNew instance that comes from the regular Retrofit binding.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.ServiceModel
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class ServicesModule {
    @Provides
    @Singleton
    fun provideServiceModel(apiService: APIMethodsNew): ServiceModelOperations =
        ServiceModel(apiService)
}
