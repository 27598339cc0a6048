package ru.velrefen.data.repository.login

import dagger.Binds
import dagger.Module
import ru.velrefen.domain.repository.login.LoginRepository

@Module
internal interface LoginRepository_SingletonComponent_BindingsModule {
  /**
   * Any request for LoginRepository gets the injected LoginRepositoryImpl.
   */
  @Binds
  fun bindLoginRepositoryImpl(implementation: LoginRepositoryImpl): LoginRepository
}
