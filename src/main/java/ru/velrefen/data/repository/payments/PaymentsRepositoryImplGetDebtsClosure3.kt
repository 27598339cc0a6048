/*
 * Converts a list of nullable payment-status DTOs into domain payment statuses and drops the null
 * entries.
 */
package ru.velrefen.data.repository.payments

import ru.velrefen.data.mappers.clients.toAccountPaymentStatus
import ru.velrefen.data.model.AccountPaymentStatusDto
import ru.velrefen.domain.model.AccountPaymentStatus

internal object PaymentsRepositoryImplGetDebtsClosure3 : (List<AccountPaymentStatusDto?>) -> List<AccountPaymentStatus> {

    override fun invoke(list: List<AccountPaymentStatusDto?>): List<AccountPaymentStatus> {
        // Null elements are skipped before mapping, so the result is never longer than the input.
        return list.mapNotNull { dto -> dto?.let { item -> item.toAccountPaymentStatus() } }
    }
}
