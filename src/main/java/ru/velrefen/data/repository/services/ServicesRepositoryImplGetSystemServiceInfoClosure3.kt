/*
 * Returns the system service info object unchanged, as an identity mapping.
 */
package ru.velrefen.data.repository.services

import ru.velrefen.domain.models_old.Service

internal object ServicesRepositoryImplGetSystemServiceInfoClosure3 : (Service) -> Service {

    override fun invoke(it: Service) = it
}
