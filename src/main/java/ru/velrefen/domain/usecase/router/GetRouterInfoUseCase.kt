/*
 * Checks the app version through the version repository using the router context held on App, not
 * an argument, and returns its possibly null result.
 */
package ru.velrefen.domain.usecase.router

import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.CheckVersionResult
import ru.velrefen.domain.repository.version_app.AppVersionRepository

class GetRouterInfoUseCase @Inject constructor(private val repository:AppVersionRepository) {

    suspend operator fun invoke(): ResponseResult<CheckVersionResult?> {
        return repository.checkVersion(App.routerContext)
    }
}
