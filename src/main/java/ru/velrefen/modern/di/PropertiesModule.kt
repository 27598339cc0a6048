/*
 * Provides one shared PropertiesModel behind PropertiesModelOperations. It is built with no
 * arguments, so it needs nothing else from the graph.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.PropertiesModel
import ru.velrefen.domain.interactor.PropertiesModelOperations

@Module
class PropertiesModule {

    @Provides
    @Singleton
    fun providePropertiesModel(): PropertiesModelOperations {
        return PropertiesModel()
    }
}
