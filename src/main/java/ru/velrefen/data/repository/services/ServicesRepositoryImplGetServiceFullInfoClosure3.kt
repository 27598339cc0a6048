/*
 * Runs processDynamicFields on a full-info service and returns that same instance.
 */
package ru.velrefen.data.repository.services

import ru.velrefen.domain.models_old.Service

internal object ServicesRepositoryImplGetServiceFullInfoClosure3 : (Service) -> Service {

    override fun invoke(dto: Service) = dto.apply {
        processDynamicFields()
    }
}
