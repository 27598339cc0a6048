/*
 * Declares flattening a root Service into a list of Services.
 */
package ru.velrefen.domain.usecase.payments

import ru.velrefen.domain.models_old.Service

interface GetServiceListForFastServicesForUtilitiesUseCase {

    fun getList(
        rootService: Service
    ): List<Service>
}
