/*
 * Changes whether receipts for a personal account are sent by mail, passing the account id and the
 * new setting to the payments repository, which returns a PersonalAccount.
 */
package ru.velrefen.domain.usecase.payments

import javax.inject.Inject
import ru.velrefen.core.data.base.ResponseResult
import ru.velrefen.domain.models_old.PersonalAccount
import ru.velrefen.domain.models_old.ReceiveReceiptByMailData
import ru.velrefen.domain.repository.payments.PaymentsRepository

class ChangeReceiveReceiptByMailUseCase @Inject constructor(
    private val repository: PaymentsRepository
) {

    suspend operator fun invoke(personalAccountId: Long, receiveReceiptByMail: ReceiveReceiptByMailData): ResponseResult<PersonalAccount> = repository.changeReceiveReceiptByMail(personalAccountId, receiveReceiptByMail)
}
