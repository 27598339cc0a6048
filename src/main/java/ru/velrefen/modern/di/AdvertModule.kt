/*
 * Binds two singletons built on the same APIMethodsNew service: the advert model, exposed only
 * through the AdvertModelOperations interface, and AdvertsRepository, exposed as its own concrete
 * type.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.domain.interactor.AdvertModelOperations
import ru.velrefen.modern.data.model.AdvertModel
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.domain.data.repository.adverts.AdvertsRepository

@Module
object AdvertModule {

    @Provides
    @Singleton
    fun provideAdvertModel(apiService: APIMethodsNew): AdvertModelOperations {
        return AdvertModel(apiService)
    }

    @Provides
    @Singleton
    fun provideAdvertRepository(apiService: APIMethodsNew): AdvertsRepository {
        return AdvertsRepository(apiService)
    }
}
