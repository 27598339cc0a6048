/*
 * Loads properties from the configuration repository and narrows the result so that any success it
 * returns carries non-null data.
 */
package ru.velrefen.domain.usecase.configuration

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models_old.Properties
import ru.velrefen.domain.repository.configuration.ConfigurationRepository

class GetPropertiesUseCase @Inject constructor(
    private val repository: ConfigurationRepository,
) {
    suspend operator fun invoke(): ResponseResult<Properties> {
        return when (val result = repository.getProperties()) {
            is ResponseResult.Success -> {
                // A success with null data becomes an error with the message "Properties is
                // empty", while repository errors pass through unchanged.
                if (result.data != null) {
                    ResponseResult.Success(result.data)
                } else {
                    ResponseResult.Error(ErrorModelNew("Properties is empty"))
                }
            }
            is ResponseResult.Error -> result
        }
    }
}
