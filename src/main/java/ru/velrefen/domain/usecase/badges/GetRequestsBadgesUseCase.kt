/*
 * Injectable use case that returns the RequestsNotification list from
 * BadgesRepository.getRequestsNotifications unchanged, called with no arguments through operator
 * invoke.
 */
package ru.velrefen.domain.usecase.badges

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.RequestsNotification
import ru.velrefen.domain.repository.badges.BadgesRepository

class GetRequestsBadgesUseCase @Inject constructor(
    private val repository: BadgesRepository
) {

    suspend operator fun invoke(): ResponseResult<List<RequestsNotification>> {
        return repository.getRequestsNotifications()
    }
}
