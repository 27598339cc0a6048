/*
 * Repository for the app version check: it sends the instance name to RouterApi.checkVersion and
 * runs the call through fetchData from BaseRepositoryImpl, whose mapper returns the response
 * unchanged as the CheckVersionResult inside the ResponseResult.
 */
package ru.velrefen.data.repository.version_app

import javax.inject.Inject
import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.CheckVersionResult
import ru.velrefen.domain.repository.version_app.AppVersionRepository

class AppVersionRepositoryImpl @Inject constructor(
    private val routerApi: RouterApi
) : BaseRepositoryImpl(), AppVersionRepository {

    override suspend fun checkVersion(instanceName: String): ResponseResult<CheckVersionResult> {
        return fetchData(
            remoteDataCall = { routerApi.checkVersion(instanceName) },
            mapper = { it }
        )
    }
}
