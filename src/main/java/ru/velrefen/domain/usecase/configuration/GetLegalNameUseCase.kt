/*
 * Fetches the legal name through the configuration repository as a suspend pass-through, returning
 * success or error exactly as the repository produced it.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.LegalName
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class GetLegalNameUseCase @Inject constructor(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(): ResponseResult<LegalName> {
        return repository.getLegalName()
    }
}
