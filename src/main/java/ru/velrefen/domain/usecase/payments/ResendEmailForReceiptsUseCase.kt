/*
 * Asks PaymentsRepository to resend receipt emails for a personal account, using the given
 * EmailRequest. It suspends, so it must be called from a coroutine, and the repository's
 * ResponseResult is returned unchanged.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject

import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.data.model.user.EmailRequest
import ru.velrefen.domain.repository.payments.PaymentsRepository

class ResendEmailForReceiptsUseCase @Inject constructor(
    private val repository: PaymentsRepository
) {

    suspend operator fun invoke(
        personalAccountId: Long,
        emailRequest: EmailRequest
    ) : ResponseResult<Unit> {
        return repository.resendEmailForReceipts(personalAccountId, emailRequest)
    }
}
