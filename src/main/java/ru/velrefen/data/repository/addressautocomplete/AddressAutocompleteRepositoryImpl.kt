/*
 * Fetches address, street and city suggestions and turns each response into domain models through
 * the base class's fetchData, which takes a network call and a mapper. Address lookups carry the
 * current token and a brand given by the caller. Street and city lookups use the injected
 * routerContext as the brand.
 */
package ru.velrefen.data.repository.addressautocomplete

import javax.inject.Inject
import javax.inject.Named
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.DataToken
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.AddressSuggestion
import ru.velrefen.domain.models_old.City
import ru.velrefen.domain.models_old.Street
import ru.velrefen.domain.repository.addressautocomplete.AddressAutocompleteRepository

class AddressAutocompleteRepositoryImpl @Inject constructor(
    private val apiService: RouterApi,
    private val dataToken: DataToken,
    @Named("routerContext") private val routerContext: String,
) : BaseRepositoryImpl(), AddressAutocompleteRepository {

    /**
     * The token is read inside the lambda, so each call uses whatever DataToken holds at that
     * moment. The mapper keeps only the suggestions list from the response.
     */
    override suspend fun getAddresses(
        query: String,
        brandName: String,
        size: Int,
    ): ResponseResult<List<AddressSuggestion>> =
        fetchData(
            remoteDataCall = {
                apiService.getAddressesSuggestions(
                    dataToken.token,
                    brandName,
                    query,
                    size,
                )
            },
            mapper = { it.suggestions },
        )

    override suspend fun getStreets(
        city: String,
        query: String,
    ): ResponseResult<List<Street>> = fetchData(
        remoteDataCall = {
            apiService.getStreetsVariants(
                city = city?.trim { it <= ' ' } ?: "",
                brandName = routerContext,
                query = query,
            )
        },
        mapper = { names ->
            // null and blank names are skipped
            names.mapNotNull { name ->
                name?.takeIf { it.isNotBlank() }?.let { Street(name = it) }
            }
        }
    )

    override suspend fun getCities(query: String) =
        fetchData(
            remoteDataCall = {
                apiService.getCitiesVariants(
                    brandName = routerContext,
                    query = query,
                )
            },
            mapper = { names ->
                // null and blank names are skipped
                names.mapNotNull { name ->
                    name?.takeIf { it.isNotBlank() }?.let { City(name = it) }
                }
            }
        )
}
