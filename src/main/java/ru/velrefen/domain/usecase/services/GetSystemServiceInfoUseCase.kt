/*
 * Loads a system service by name from the services repository and converts a success without data
 * into an error, so a success always holds a service.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.repository.services.ServicesRepository

class GetSystemServiceInfoUseCase @Inject constructor(
    private val repository: ServicesRepository
) {

    suspend operator fun invoke(serviceName: String?): ResponseResult<Service> {
        // A null name is not rejected here; it is sent to the repository as an empty string.
        return when (val responseResult = repository.getSystemServiceInfo(serviceName.orEmpty())) {
            is ResponseResult.Error -> responseResult
            is ResponseResult.Success -> {
                // Null data on success is reported as an error with a default ErrorModelNew.
                responseResult.data?.let {
                    ResponseResult.Success(it)
                } ?: ResponseResult.Error(ErrorModelNew())
            }
        }
    }
}
