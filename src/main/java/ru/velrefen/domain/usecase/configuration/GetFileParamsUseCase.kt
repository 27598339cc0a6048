/*
 * Forwards a file params request to the configuration repository and hands back its ResponseResult
 * untouched, so errors reach the caller unchanged.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.FileParams
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class GetFileParamsUseCase @Inject constructor(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(): ResponseResult<FileParams> = repository.getFileParams()
}
