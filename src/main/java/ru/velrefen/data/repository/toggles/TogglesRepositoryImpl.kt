/*
 * Loads toggles from the API and returns them as a ResponseResult, reducing the response to its
 * toggle list.
 */
package ru.velrefen.data.repository.toggles

import javax.inject.Inject

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.models_old.Toggle
import ru.velrefen.domain.repository.toggles.TogglesRepository

class TogglesRepositoryImpl @Inject constructor(private val apiService: APIMethods) : BaseRepositoryImpl(), TogglesRepository {

    override suspend fun loadToggles(): ResponseResult<List<Toggle>> {
        // The request lambda is passed to fetchData, and mapper then keeps only the response's
        // toggles field.
        return fetchData(
            { apiService.loadToggles() },
            mapper = { it.toggles }
        )
    }

}
