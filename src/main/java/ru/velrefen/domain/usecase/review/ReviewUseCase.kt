/*
 * Bundles the review request use case into one injectable holder.
 */
package ru.velrefen.domain.usecase.review

import javax.inject.Inject

data class ReviewUseCase @Inject constructor(
    val requestReview: RequestReview
)
