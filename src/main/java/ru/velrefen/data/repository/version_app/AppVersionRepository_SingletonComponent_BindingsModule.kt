/*
 * Hilt module in the singleton component binding AppVersionRepositoryImpl as the implementation of
 * AppVersionRepository; the binding adds no scope of its own.
 */
package ru.velrefen.data.repository.version_app

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.velrefen.domain.repository.version_app.AppVersionRepository

@Module
@InstallIn(SingletonComponent::class)
public interface AppVersionRepository_SingletonComponent_BindingsModule {
  @Binds
  public abstract
      fun bindAppVersionRepositoryImpl(implementation: AppVersionRepositoryImpl):
      AppVersionRepository
}
