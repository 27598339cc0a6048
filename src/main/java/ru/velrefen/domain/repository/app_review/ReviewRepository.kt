/*
 * Contract for prompting an in-app review through listener callbacks, and for sending review data
 * with attachments as a suspend call that returns a ResponseResult.
 */
package ru.velrefen.domain.repository.app_review

import androidx.fragment.app.FragmentActivity
import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ReviewData

interface ReviewRepository {
    /**
     * Returns nothing. Results come only through the success, finished and error callbacks passed
     * in.
     */
    fun requestReview(
        activity: FragmentActivity,
        onRequestSuccessListener: MVC.ModelOperationsNew.OnSuccessListener,
        onReviewFinished: () -> Unit,
        onErrorListener: MVC.ModelOperationsNew.OnErrorListener
    )

    suspend fun sendReview(
        reviewData: ReviewData,
        attachments: List<AttachedFile>
    ): ResponseResult<Unit>
}
