/*
 * Loads all configuration items from the repository and turns a Success that carries null data
 * into an Error with a default ErrorModelNew. Callers therefore get non-null data whenever the
 * result is Success.
 */
package ru.velrefen.domain.usecase.configuration_item

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models_old.ConfigurationItems
import ru.velrefen.domain.repository.configuration_item.ConfigurationItemRepository

class GetConfigurationItemsFullInfoUseCase @Inject constructor(
    private val repository: ConfigurationItemRepository
) {
    suspend operator fun invoke(): ResponseResult<ConfigurationItems> {
        return when (val response = repository.getConfigurationItems()){
            is ResponseResult.Error -> response
            is ResponseResult.Success -> {
                // A non-null payload is wrapped again as Success with a non-null type. A null
                // payload falls through the elvis to the Error branch.
                response.data?.let {
                    ResponseResult.Success(data = it)
                } ?: ResponseResult.Error(error = ErrorModelNew())
            }
        }
    }
}
