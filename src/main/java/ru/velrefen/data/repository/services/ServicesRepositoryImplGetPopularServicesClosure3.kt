/*
 * Drops null entries from a list of popular services, returning a non-null list.
 */
package ru.velrefen.data.repository.services

import ru.velrefen.domain.models_old.Service

internal object ServicesRepositoryImplGetPopularServicesClosure3 : (List<Service?>) -> List<Service> {

    override fun invoke(listOfDto: List<Service?>) = listOfDto.filterNotNull()
}
