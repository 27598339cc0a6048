/*
 * Loads payment terminal settings and a payment action banner from the API for the repository
 * interface. Each method passes an APIMethods call and a mapping lambda to the inherited fetchData
 * and returns its ResponseResult. Terminal responses are mapped with toClientTerminal, while the
 * banner response is searched by name and parsed as JSON.
 */
package ru.velrefen.data.repository.payments

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import ru.velrefen.core.data.base.BaseRepositoryImpl
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.mappers.clients.toClientTerminal
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.data.network.APIMethods
import ru.velrefen.domain.model.ActionBannerTextLink
import ru.velrefen.domain.repository.payments.PaymentTerminalRepository

@Singleton
class PaymentTerminalRepositoryImpl @Inject constructor(
    private val apiService: APIMethods
) : BaseRepositoryImpl(), PaymentTerminalRepository {

    /**
     * The utilities and repair loaders send the same configurationItemId and differ only in the
     * endpoint they call.
     */
    override suspend fun loadUtilitiesTerminalSettings(configurationItemId: Long): ResponseResult<ClientTerminal> =
        fetchData({ apiService.getPaymentTerminalForItemUtilities(configurationItemId) }) {
            it.toClientTerminal()
        }

    override suspend fun loadRepairTerminalSettings(configurationItemId: Long): ResponseResult<ClientTerminal> =
        fetchData({ apiService.getPaymentTerminalForItemRepair(configurationItemId) }) {
            it.toClientTerminal()
        }

    override suspend fun loadFreeTerminalSettings(): ResponseResult<ClientTerminal> =
        fetchData({ apiService.getPaymentTerminalFree() }) {
            it.toClientTerminal()
        }

    override suspend fun getActionBannerVsk(): ResponseResult<ActionBannerTextLink?> {
        return fetchData({ apiService.getActionBanners() }) { response ->
            val block = response.firstOrNull { it.name == "BLOCK_PAYMENT" }

            // Leading and trailing double-quote characters are stripped, so a value stored as a
            // quoted string such as "{...}" becomes a bare JSON object.
            val info = block?.data?.trim('\"') ?: ""
            try {
                val jsonObject = JSONObject(info)
                val text = jsonObject.getString("text")
                val link = jsonObject.getString("link")
                ActionBannerTextLink(text, link)
            } catch (e: Exception) {
                null
            }
        }
    }

    override suspend fun loadInsuranceTerminal(): ResponseResult<ClientTerminal> =
        fetchData({ apiService.getInsuranceTerminal() }) {
            it.toClientTerminal()
        }

    override suspend fun loadBaseTerminal(): ResponseResult<ClientTerminal> =
        fetchData({ apiService.getBaseTerminal() }) {
            it.toClientTerminal()
        }
}
