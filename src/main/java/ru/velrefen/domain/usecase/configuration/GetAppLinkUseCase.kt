/*
 * Exposes the repository's app link lookup as a callable use case, returning the repository's
 * ResponseResult unchanged, whether it is a success or an error.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AppLink
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class GetAppLinkUseCase @Inject constructor(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(): ResponseResult<AppLink> {
        return repository.getAppLink()
    }
}
