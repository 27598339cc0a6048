/*
 * Provides one shared DocumentsSearchModel, built on APIMethodsNew, to anything that injects
 * SearchModelOperations. Consumers see only that interface.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.DocumentsSearchModel
import ru.velrefen.domain.interactor.SearchModelOperations
import ru.velrefen.modern.data.network.APIMethodsNew

@Module
class DocumentsSearchModule {

    @Provides
    @Singleton
    fun provideDocumentsSearchModel(apiService: APIMethodsNew): SearchModelOperations {
        return DocumentsSearchModel(apiService)
    }
}
