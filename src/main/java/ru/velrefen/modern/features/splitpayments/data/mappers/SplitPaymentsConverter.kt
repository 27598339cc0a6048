/*
 * Converts the split-payment network DTO into its domain model. It drops null bill ids, treats a
 * missing list as empty, and leaves the terminal null when it is absent.
 */
package ru.velrefen.modern.features.splitpayments.data.mappers

import ru.velrefen.data.mappers.clients.toClientTerminal
import ru.velrefen.data.mappers.toDomainDouble
import ru.velrefen.modern.features.splitpayments.data.model.BillsSplitPaymentDto
import ru.velrefen.modern.features.splitpayments.domain.model.BillsSplitPayment

fun BillsSplitPaymentDto.toBillsSplitPayment(): BillsSplitPayment {
    return BillsSplitPayment(
        sum = sum.toDomainDouble(),
        billsId = billsId?.filterNotNull() ?: emptyList(),
        paymoInfo = terminal?.toClientTerminal(),
    )
}
