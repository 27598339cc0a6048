/*
 * Forwards the request email flag to the repository's updateClientNeedSendEmail, passing a null
 * isEnabled through untouched and returning the repository's ResponseResult unchanged.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class SwitchClientNeedRequestsEmailUseCase @Inject constructor(
    private val repository: ConfigurationRepository
) {
    suspend operator fun invoke(isEnabled: Boolean?)
            : ResponseResult<Unit> {
        return repository.updateClientNeedSendEmail(isEnabled)
    }
}
