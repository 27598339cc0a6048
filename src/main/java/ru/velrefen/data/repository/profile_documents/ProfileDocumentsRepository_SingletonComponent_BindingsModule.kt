/*
 * Hilt module installed in the singleton component that binds the ProfileDocumentsRepository
 * interface to ProfileDocumentsRepositoryImpl. Hilt builds that implementation through its @Inject
 * constructor, supplying APIMethods.
 */
package ru.velrefen.data.repository.profile_documents

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.velrefen.domain.repository.profile.ProfileDocumentsRepository

@Module
@InstallIn(SingletonComponent::class)
interface ProfileDocumentsRepository_SingletonComponent_BindingsModule {
  /**
   * Every ProfileDocumentsRepository injection gets one shared ProfileDocumentsRepositoryImpl.
   */
  @Binds
  @Singleton
  fun bindProfileDocumentsRepositoryImpl(implementation: ProfileDocumentsRepositoryImpl): ProfileDocumentsRepository
}
