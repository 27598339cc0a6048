package ru.velrefen.data.repository.services

import ru.velrefen.domain.models_old.Service

internal object ServicesRepositoryImplGetServicesByClientIdClosure3 : (Service) -> Service {

    // Second-level children inherit the tile view of their parent
    override fun invoke(dto: Service) = dto.apply {
        // Only two levels down are touched: grandchildren get their parent's tilesView, and deeper
        // levels keep their own.
        children?.filterNotNull()?.forEach { sub ->
            sub.children?.filterNotNull()?.forEach { s ->
                s.tilesView = sub.tilesView
            }
        }
    }
}
