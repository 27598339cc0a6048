/*
 * Hilt module binding NewsRepositoryImpl as the single app-wide NewsRepository, so injecting the
 * interface yields that implementation.
 */
package ru.velrefen.data.repository.news

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ru.velrefen.domain.repository.news.NewsRepository

@Module
@InstallIn(SingletonComponent::class)
interface NewsRepository_SingletonComponent_BindingsModule {
  @Binds
  @Singleton
  fun bindNewsRepositoryImpl(implementation: NewsRepositoryImpl): NewsRepository
}
