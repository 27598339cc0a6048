/*
 * Supplies ServicesSearchModelOperations as one ServicesSearchModel per component, wired to the
 * APIMethodsNew that RetrofitModule creates from the regular Retrofit instance.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.ServicesSearchModel
import ru.velrefen.domain.interactor.ServicesSearchModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class ServicesSearchModule {
    @Provides
    @Singleton
    fun provideServicesSearchModel(apiService: APIMethodsNew): ServicesSearchModelOperations =
        ServicesSearchModel(apiService)
}
