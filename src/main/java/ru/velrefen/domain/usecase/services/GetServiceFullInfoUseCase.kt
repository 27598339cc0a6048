/*
 * Loads the full details of one service from the services repository and turns a success with null
 * data into an error, so a success always holds a service.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.domain.models_old.Service
import ru.velrefen.domain.repository.services.ServicesRepository

class GetServiceFullInfoUseCase @Inject constructor(
    private val repository: ServicesRepository
) {

    suspend operator fun invoke(
        serviceId: Long
    ): ResponseResult<Service> {
        return when (val responseResult = repository.getServiceFullInfo(serviceId)) {
            is ResponseResult.Error -> responseResult
            is ResponseResult.Success -> {
                // A success with null data becomes an error with a default ErrorModelNew, because
                // the declared result type leaves no room for null.
                responseResult.data?.let {
                    ResponseResult.Success(it)
                } ?: ResponseResult.Error(ErrorModelNew())
            }
        }
    }
}
