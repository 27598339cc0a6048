/*
 * Loads the action banner's text and link from the payment terminal repository. The success data
 * is nullable, so a success result can still carry no banner.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.model.ActionBannerTextLink
import ru.velrefen.domain.repository.payments.PaymentTerminalRepository

class GetActionBannerVskUseCase @Inject constructor(
    private val repository: PaymentTerminalRepository
) {

    suspend operator fun invoke(): ResponseResult<ActionBannerTextLink?> = repository.getActionBannerVsk()
}
