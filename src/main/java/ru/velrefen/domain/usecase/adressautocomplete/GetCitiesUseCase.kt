/*
 * Injectable use case that forwards a city search query to AddressAutocompleteRepository.getCities
 * and returns its ResponseResult unchanged; callers invoke the instance like a function.
 */
package ru.velrefen.domain.usecase.adressautocomplete

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.City
import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository

class GetCitiesUseCase @Inject constructor(
    private val repository: AddressAutocompleteRepository
) {

    suspend operator fun invoke(query: String): ResponseResult<List<City>> {
        return repository.getCities(query)
    }
}
