/*
 * Checks the app version through the router API and delivers the result to callbacks on the main
 * thread. Each checkVersion call collects the request flow in the base model's scope, running the
 * request on IO and the callbacks on Main.
 */
package ru.velrefen.modern.data.repository.version_app

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

import ru.velrefen.app.screens._base.controller.MVC
import ru.velrefen.data.models.BaseCoroutineModel
import ru.velrefen.domain.models.CheckVersionResult
import ru.velrefen.modern.data.network.RouterApi
import ru.velrefen.modern.data.network.utils.ErrorParser
import ru.velrefen.modern.domain.data.repository.AppVersionRepository
import ru.velrefen.modern.domain.interactor.CheckVersionModelOperations

class AppVersionRepositoryImpl @Inject constructor(
    private val routerContext: String,
    private val routerApi: RouterApi
) : BaseCoroutineModel(), CheckVersionModelOperations, AppVersionRepository {

    /**
     * Cold flow: every collection sends a fresh request using the router context given at
     * construction.
     */
    val checkVersion: Flow<Response<CheckVersionResult>> = flow { emit(routerApi.checkVersion(routerContext)) }
    override fun checkVersion(resultListener: (CheckVersionResult?) -> Unit, onErrorListener: MVC.ModelOperationsNew.OnErrorListener) {
        modelScope.launch {
            checkVersion
                .flowOn(Dispatchers.IO)
                .collect {
                    withContext(Dispatchers.Main) {
                        // A 2xx response passes its possibly null body to the result listener; any
                        // other status is parsed into an error.
                        if (it.isSuccessful)
                            resultListener(it.body())
                        else
                            onErrorListener.onError(ErrorParser.parseError(it))
                    }
                }
        }
    }
}
