/*
 * Binds ReviewRepository to InAppReviewRepository, created once per component because the provider
 * is scoped @Singleton.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.modern.data.repository.InAppReviewRepository
import ru.velrefen.modern.data.repository.ReviewRepository

@Module
class ReviewModule {
    @Provides
    @Singleton
    fun provideReviewRepository(): ReviewRepository = InAppReviewRepository()
}
