/*
 * Passes the advertising mailing switch to the configuration repository, forwarding a null
 * isEnabled as is and returning the repository's ResponseResult unchanged.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class SwitchClientNeedAdvertsEmailUseCase @Inject constructor(
    private val repository: ConfigurationRepository
) {
    suspend operator fun invoke(isEnabled: Boolean?)
            : ResponseResult<Unit> {
        return repository.switchAdvertisingMailing(isEnabled)
    }
}
