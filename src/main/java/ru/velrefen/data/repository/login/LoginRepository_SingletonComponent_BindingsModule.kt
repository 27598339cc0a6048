/*
 * Hilt binding that supplies LoginRepositoryImpl wherever a LoginRepository is injected within the
 * singleton component.
 */
package ru.velrefen.data.repository.login

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.login.LoginRepository

@Module
@InstallIn(SingletonComponent::class)
internal interface LoginRepository_SingletonComponent_BindingsModule {
  @Binds
  fun bindLoginRepositoryImpl(implementation: LoginRepositoryImpl): LoginRepository
}
