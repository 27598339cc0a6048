/*
 * Provides one shared FileModel, built on APIMethodsNew, to anything that injects
 * FileModelOperations, so callers never depend on the concrete class.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.FileModel
import ru.velrefen.domain.interactor.FileModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class FileModule {

    @Provides
    @Singleton
    fun provideFileModel(apiService: APIMethodsNew): FileModelOperations {
        return FileModel(apiService)
    }
}
