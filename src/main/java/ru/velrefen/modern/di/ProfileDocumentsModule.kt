/*
 * Supplies a single ProfileDocumentsRepositoryImpl built on APIMethodsNew and publishes it under
 * the ProfileDocumentsRepository interface, so injectors never reference the implementation and
 * share one instance across the component.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.domain.data.repository.profile_documents.ProfileDocumentsRepository
import ru.velrefen.modern.domain.data.repository.profile_documents.ProfileDocumentsRepositoryImpl

@Module
class ProfileDocumentsModule {

    @Provides
    @Singleton
    fun provideProfileDocumentsRepository(
        apiService: APIMethodsNew,
    ): ProfileDocumentsRepository {
        return ProfileDocumentsRepositoryImpl(apiService)
    }
}
