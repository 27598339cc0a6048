/*
 * Wraps the injected RequestReview in a ReviewUseCase; the provider is unscoped, so each injection
 * builds a new ReviewUseCase around it.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import ru.velrefen.modern.domain.usecase.review.RequestReview
import ru.velrefen.modern.domain.usecase.review.ReviewUseCase

@Module
class UseCasesModule {
    @Provides
    fun provideUseCases(
        requestReview: RequestReview,
    ) = ReviewUseCase(
        requestReview = requestReview
    )
}
