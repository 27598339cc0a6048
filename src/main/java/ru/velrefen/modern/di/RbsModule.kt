/*
 * Provides one shared RbsModel, built on APIMethodsNew and exposed to consumers only as
 * RbsModelOperations.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.RbsModel
import ru.velrefen.domain.interactor.RbsModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class RbsModule {

    @Provides
    @Singleton
    fun provideRbsModel(apiService: APIMethodsNew): RbsModelOperations {
        return RbsModel(apiService)
    }
}
