/*
 * Starts a review request through the review repository for the given activity and passes the
 * success, finish and error callbacks through as they are.
 */
package ru.velrefen.domain.usecase.review

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.domain.repository.app_review.ReviewRepository

class RequestReview @Inject constructor(
    private val reviewRepository: ReviewRepository
) {

    operator fun invoke(
        activity: FragmentActivity,
        onRequestSuccessListener: MVC.ModelOperationsNew.OnSuccessListener,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    ) {
        // Nothing is returned here, so the caller hears about the outcome only through the three
        // callbacks.
        reviewRepository.requestReview(
            activity = activity,
            onRequestSuccessListener = onRequestSuccessListener,
            onReviewFinished = onReviewFinished,
            onErrorListener = onErrorListener
        )
    }
}
