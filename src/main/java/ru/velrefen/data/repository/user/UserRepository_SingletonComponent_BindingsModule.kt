/*
 * Hilt module installed in the singleton component that makes UserInfoRepositoryImpl the
 * implementation injected wherever UserRepository is requested.
 */
package ru.velrefen.data.repository.user

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.user.UserRepository

@Module
@InstallIn(SingletonComponent::class)
public interface UserRepository_SingletonComponent_BindingsModule {
  @Binds
  public abstract fun bindUserInfoRepositoryImpl(implementation: UserInfoRepositoryImpl):
      UserRepository
}
