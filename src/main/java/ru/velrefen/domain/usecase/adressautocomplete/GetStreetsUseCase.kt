/*
 * Injectable use case that passes a city and a street query straight to
 * AddressAutocompleteRepository.getStreets and returns its result unchanged; callers invoke the
 * instance like a function.
 */
package ru.velrefen.domain.usecase.adressautocomplete

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Street
import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository

class GetStreetsUseCase @Inject constructor(
    private val repository: AddressAutocompleteRepository
) {

    suspend operator fun invoke(city: String, query: String): ResponseResult<List<Street>> {
        return repository.getStreets(city, query)
    }
}
