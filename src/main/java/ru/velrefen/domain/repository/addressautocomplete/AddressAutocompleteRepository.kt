/*
 * Suspending autocomplete lookups: cities by query, a city's streets by query, and address
 * suggestions for a brand name and size, each wrapped in ResponseResult.
 */
package ru.velrefen.domain.repository.addressautocomplete

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.AddressSuggestion
import ru.velrefen.domain.models_old.City
import ru.velrefen.domain.models_old.Street

interface AddressAutocompleteRepository {
    suspend fun getCities(query: String): ResponseResult<List<City>>

    suspend fun getStreets(city: String, query: String): ResponseResult<List<Street>>

    suspend fun getAddresses(
        query: String,
        brandName: String,
        size: Int,
    ): ResponseResult<List<AddressSuggestion>>
}
