/*
 * Injectable wrapper that sends review data together with attached files through
 * ReviewRepository.sendReview and adds no logic of its own, returning the repository's Unit result
 * as is.
 */
package ru.velrefen.domain.usecase.app_review

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.ReviewData
import ru.velrefen.domain.repository.app_review.ReviewRepository

class SendReviewUseCase @Inject constructor(
    private val repository: ReviewRepository
) {

    suspend operator fun invoke(reviewData: ReviewData, attachments: List<AttachedFile>): ResponseResult<Unit> {
        return repository.sendReview(reviewData, attachments)
    }
}
