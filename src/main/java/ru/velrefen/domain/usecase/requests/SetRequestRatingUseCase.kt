/*
 * Passes a rating for one request to the request repository and returns its result unchanged,
 * which carries the updated request on success.
 */
package ru.velrefen.domain.usecase.requests

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.clients.Request
import ru.velrefen.domain.models_old.RateInfo
import ru.velrefen.domain.repository.requests.RequestRepository

class SetRequestRatingUseCase @Inject constructor(private val repository: RequestRepository) {
    suspend operator fun invoke(requestId:Long, rateInfo: RateInfo): ResponseResult<Request> =
        repository.setRequestRating(requestId, rateInfo)
}
