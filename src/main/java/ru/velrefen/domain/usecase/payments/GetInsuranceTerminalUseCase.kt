/*
 * Loads the insurance terminal, a ClientTerminal, from the payment terminal repository and returns
 * its ResponseResult unchanged.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.repository.payments.PaymentTerminalRepository

class GetInsuranceTerminalUseCase @Inject constructor(
    private val repository: PaymentTerminalRepository
) {

    suspend operator fun invoke(): ResponseResult<ClientTerminal> = repository.loadInsuranceTerminal()
}
