/*
 * Hilt module in the singleton component: requests for JwtAuthRepository get
 * JwtAuthRepositoryImpl, built through its injected constructor.
 */
package ru.velrefen.data.repository.auth

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.auth.JwtAuthRepository

@Module
@InstallIn(SingletonComponent::class)
internal interface JwtAuthRepository_SingletonComponent_BindingsModule {
  @Binds
  fun bindJwtAuthRepositoryImpl(implementation: JwtAuthRepositoryImpl): JwtAuthRepository
}
