/*
 * Provides three singletons. RequestModel and KppRequestModel are each built on APIMethodsNew and
 * exposed through their Operations interfaces, while RequestReview is built from a
 * ReviewRepository instead of the network service.
 */
package ru.velrefen.modern.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.velrefen.data.models.RequestModel
import ru.velrefen.domain.interactor.KppRequestModelOperations
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.modern.data.model.KppRequestModel
import ru.velrefen.modern.data.network.APIMethodsNew
import ru.velrefen.modern.data.repository.ReviewRepository
import ru.velrefen.modern.domain.usecase.review.RequestReview

@Module
class RequestModule {

    @Provides
    @Singleton
    fun provideRequestModel(apiService: APIMethodsNew): RequestModelOperations {
        return RequestModel(apiService)
    }

    @Provides
    @Singleton
    fun provideKppRequestModel(apiService: APIMethodsNew): KppRequestModelOperations {
        return KppRequestModel(apiService)
    }

    @Provides
    @Singleton
    fun provideReviewRequest(reviewRepository: ReviewRepository): RequestReview {
        return RequestReview(reviewRepository)
    }
}
