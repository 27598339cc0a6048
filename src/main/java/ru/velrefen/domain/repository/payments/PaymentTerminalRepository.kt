/*
 * Contract for loading terminal settings. Utilities and repair are loaded per configuration item,
 * while the free, base and insurance terminals need no arguments.
 */
package ru.velrefen.domain.repository.payments

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.model.ActionBannerTextLink

interface PaymentTerminalRepository {
    suspend fun loadUtilitiesTerminalSettings(configurationItemId: Long): ResponseResult<ClientTerminal>
    suspend fun loadRepairTerminalSettings(configurationItemId: Long): ResponseResult<ClientTerminal>
    suspend fun loadFreeTerminalSettings(): ResponseResult<ClientTerminal>
    suspend fun loadBaseTerminal(): ResponseResult<ClientTerminal>
    suspend fun loadInsuranceTerminal(): ResponseResult<ClientTerminal>
    /**
     * The banner is nullable inside a successful result, so a missing banner is kept distinct from
     * a failed call.
     */
    suspend fun getActionBannerVsk(): ResponseResult<ActionBannerTextLink?>
}
