/*
 * Bundles the review request use case into one holder value.
 */
package ru.velrefen.modern.domain.usecase.review

data class ReviewUseCase(
    val requestReview: RequestReview,
)
