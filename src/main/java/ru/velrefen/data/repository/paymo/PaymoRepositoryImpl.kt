/*
 * Fetches Paymo terminal settings, widget content, a widget URL and commission values over the
 * network and wraps each result in ResponseResult. Every method passes two lambdas to the
 * inherited fetchData: one makes the suspending request, the other maps its response to the
 * returned type. Calls share no state beyond the injected APIMethods, RouterApi and
 * RetrofitManager.
 */
package ru.velrefen.data.repository.paymo

import javax.inject.Inject

import okhttp3.ResponseBody

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.core.data.network.retrofit.RetrofitManager
import ru.velrefen.data.mappers.clients.toClientTerminal
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.data.network.APIMethods
import ru.velrefen.data.network.RouterApi
import ru.velrefen.domain.models_old.UnauthorizedPaymoWidgetUrl
import ru.velrefen.domain.repository.paymo.PaymoRepository

internal class PaymoRepositoryImpl @Inject constructor(
    private val apiService: APIMethods,
    private val routerApi: RouterApi,
    private val retrofitManager: RetrofitManager
) : BaseRepositoryImpl(), PaymoRepository {

    override suspend fun loadTerminalSettings(itemId: Long): ResponseResult<ClientTerminal> {
        // Both terminal loaders map the response with toClientTerminal and differ only in the
        // endpoint they call with itemId.
        return fetchData({ apiService.getHCSPaymoInfo(itemId) }) {
            it.toClientTerminal()
        }
    }

    override suspend fun loadRepairTerminalSettings(itemId: Long): ResponseResult<ClientTerminal> {
        return fetchData({ apiService.getRepairPaymoInfo(itemId) }) {
            it.toClientTerminal()
        }
    }

    override suspend fun getUnauthorizedPaymoWidgetUrl(secretKey: String): ResponseResult<UnauthorizedPaymoWidgetUrl> {
        return fetchData({ routerApi.getUnauthorizedPaymoWidgetUrl(secretKey) }) { it }
    }

    override suspend fun getPaymoWidget(paymoSettingsData: PaymoSettingsData): ResponseResult<String> {
        // string() reads the whole OkHttp body into memory as text and closes it, and a body can
        // be read only once.
        return fetchData({ apiService.getPaymoWidget(paymoSettingsData) })
        { it.string() }
    }

    /**
     * Returns the body unread, so the caller owns it and must read or close it.
     */
    override suspend fun getUnauthPaymoWidget(
        instanceUrl: String?,
        paymoSettingsData: PaymoSettingsData
    ): ResponseResult<ResponseBody> {
        // Without an instance URL there is nothing to request
        return fetchData({
            // A null instanceUrl makes let yield null, so !! throws NullPointerException inside
            // the request lambda given to fetchData.
            instanceUrl?.let {
                // Each call obtains a client for instanceUrl that has no authorization.
                retrofitManager.getAPIMethodsWithoutAuthorization(it)
                    .getPaymoWidget(paymoSettingsData)
            }!!
        }) { it }
    }

    override suspend fun getCommission(
        paymoTerminalId: Long,
        sum: Float
    ): ResponseResult<Float> {
        return fetchData({
            apiService.getCommission(paymoTerminalId, sum)
        }) { it }
    }

}
