/*
 * Hilt module that binds ReviewRepository to ReviewRepositoryImpl in the singleton component, so
 * every injection of the interface receives one shared instance.
 */
package ru.velrefen.data.repository.app_review

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import ru.velrefen.domain.repository.app_review.ReviewRepository

@Module
@InstallIn(SingletonComponent::class)
interface ReviewRepository_SingletonComponent_BindingsModule {

    @Singleton
    @Binds
    fun bindReviewRepositoryImpl(implementation: ReviewRepositoryImpl): ReviewRepository
}
