/*
 * Injectable use case that fetches ClientDebtCounters from BadgesRepository.getDebtsCounters with
 * no extra processing, called through operator invoke.
 */
package ru.velrefen.domain.usecase.badges

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientDebtCounters
import ru.velrefen.domain.repository.badges.BadgesRepository

class GetDebtsAndMetersBadgesUseCase @Inject constructor(
    private val repository: BadgesRepository
) {

    suspend operator fun invoke(): ResponseResult<ClientDebtCounters> {
        return repository.getDebtsCounters()
    }
}
