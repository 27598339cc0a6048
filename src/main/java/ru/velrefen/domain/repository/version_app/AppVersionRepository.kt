/*
 * Checks the app version for a given instance name and wraps the CheckVersionResult in
 * ResponseResult.
 */
package ru.velrefen.domain.repository.version_app

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.CheckVersionResult

interface AppVersionRepository {

    suspend fun checkVersion(instanceName: String): ResponseResult<CheckVersionResult>
}
