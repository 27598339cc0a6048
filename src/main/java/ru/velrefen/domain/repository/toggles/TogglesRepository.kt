/*
 * Loads the list of Toggle values in one suspend call wrapped in ResponseResult.
 */
package ru.velrefen.domain.repository.toggles

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.Toggle

interface TogglesRepository {

    suspend fun loadToggles(): ResponseResult<List<Toggle>>
}
