/*
 * Exposes the repository's review request as a callable use case: invoking it passes the activity
 * and all three callbacks through unchanged and returns whatever the repository returns.
 */
package ru.velrefen.modern.domain.usecase.review

import androidx.fragment.app.FragmentActivity

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.modern.data.repository.ReviewRepository

class RequestReview(
    private val reviewRepository: ReviewRepository
) {
    /**
     * As an operator invoke, an instance is called like a function.
     */
    operator fun invoke(
        activity: FragmentActivity,
        onRequestSuccessListener: MVC.ModelOperationsNew.OnSuccessListener,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener,
    ) = reviewRepository.requestReview(
        activity = activity,
        onRequestSuccessListener = onRequestSuccessListener,
        onReviewFinished = onReviewFinished,
        onErrorListener = onErrorListener
    )
}
