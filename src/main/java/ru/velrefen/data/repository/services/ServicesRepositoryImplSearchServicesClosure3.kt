/*
 * Strips nulls from search results, giving a list of non-null services.
 */
package ru.velrefen.data.repository.services

import ru.velrefen.domain.models_old.Service

internal object ServicesRepositoryImplSearchServicesClosure3 : (List<Service?>) -> List<Service> {

    override fun invoke(dtoList: List<Service?>) = dtoList.filterNotNull()
}
