package ru.velrefen.data.repository.badges

import dagger.Binds
import dagger.Module
import ru.velrefen.domain.repository.badges.BadgesRepository

/**
 * Dagger binding so that injecting BadgesRepository supplies BadgesRepositoryImpl.
 */
@Module
internal interface BadgesRepository_SingletonComponent_BindingsModule {
  @Binds
  fun bindBadgesRepositoryImpl(implementation: BadgesRepositoryImpl): BadgesRepository
}
