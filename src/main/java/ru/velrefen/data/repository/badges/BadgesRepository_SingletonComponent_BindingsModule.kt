/*
 * Hilt module in the singleton component: requests for BadgesRepository get BadgesRepositoryImpl,
 * built through its injected constructor.
 */
package ru.velrefen.data.repository.badges

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.badges.BadgesRepository

@Module
@InstallIn(SingletonComponent::class)
internal interface BadgesRepository_SingletonComponent_BindingsModule {
  @Binds
  fun bindBadgesRepositoryImpl(implementation: BadgesRepositoryImpl): BadgesRepository
}
