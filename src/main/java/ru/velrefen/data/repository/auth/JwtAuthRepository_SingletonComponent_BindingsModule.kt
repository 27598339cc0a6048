package ru.velrefen.data.repository.auth

import dagger.Binds
import dagger.Module
import ru.velrefen.domain.repository.auth.JwtAuthRepository

/**
 * Dagger binding so that injecting JwtAuthRepository supplies JwtAuthRepositoryImpl.
 */
@Module
internal interface JwtAuthRepository_SingletonComponent_BindingsModule {
  @Binds
  fun bindJwtAuthRepositoryImpl(implementation: JwtAuthRepositoryImpl): JwtAuthRepository
}
