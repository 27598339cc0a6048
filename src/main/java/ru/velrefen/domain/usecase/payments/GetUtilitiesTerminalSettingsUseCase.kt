/*
 * Loads utilities terminal settings for a configuration item id by delegating to
 * PaymentTerminalRepository.loadUtilitiesTerminalSettings. It suspends, so it must be called from
 * a coroutine, and it returns the repository's result as is.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.repository.payments.PaymentTerminalRepository

class GetUtilitiesTerminalSettingsUseCase @Inject constructor(
    private val repository: PaymentTerminalRepository
) {
    suspend operator fun invoke(
        configurationItemId: Long
    ) : ResponseResult<ClientTerminal> {
        return repository.loadUtilitiesTerminalSettings(configurationItemId)
    }
}
