/*
 * Declares suspend calls that fetch Paymo widget content, compute a commission for a sum and load
 * terminal settings, each wrapping its outcome in ResponseResult.
 */
package ru.velrefen.domain.repository.paymo

import okhttp3.ResponseBody
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.data.model.paymo.PaymoSettingsData
import ru.velrefen.domain.models_old.UnauthorizedPaymoWidgetUrl

interface PaymoRepository {

    suspend fun getPaymoWidget(paymoSettingsData: PaymoSettingsData): ResponseResult<String>

    /**
     * instanceUrl may be null, and the widget comes back as a raw ResponseBody instead of the
     * String returned by getPaymoWidget.
     */
    suspend fun getUnauthPaymoWidget(instanceUrl: String?, paymoSettingsData: PaymoSettingsData): ResponseResult<ResponseBody>

    suspend fun getUnauthorizedPaymoWidgetUrl(secretKey: String): ResponseResult<UnauthorizedPaymoWidgetUrl>

    suspend fun getCommission(paymoTerminalId: Long, sum: Float): ResponseResult<Float>

    suspend fun loadTerminalSettings(itemId: Long): ResponseResult<ClientTerminal>

    suspend fun loadRepairTerminalSettings(itemId: Long): ResponseResult<ClientTerminal>
}
