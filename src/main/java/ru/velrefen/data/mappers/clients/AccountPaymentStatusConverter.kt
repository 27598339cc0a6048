/*
 * Converts an account payment status DTO into its domain form, turning its items through
 * toConfigurationItem and its terminal DTOs through toClientTerminal. A missing status or type
 * becomes an empty string, a missing sum becomes 0.0 and a missing item list becomes empty, and
 * paymoInfo is never null in the result.
 */
package ru.velrefen.data.mappers.clients

import ru.velrefen.data.mappers.toDomainDouble
import ru.velrefen.data.mappers.toDomainLong
import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.model.AccountPaymentStatusDto
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.data.model.ClientTerminalDto
import ru.velrefen.domain.model.AccountPaymentStatus

/**
 * Null entries in items are dropped, so the domain list can be shorter than the DTO list.
 */
fun AccountPaymentStatusDto.toAccountPaymentStatus(): AccountPaymentStatus {
    return AccountPaymentStatus(
        status = this.status.orEmpty(),
        sum = this.sum ?: 0.0,
        items = this.items?.mapNotNull { it?.toConfigurationItem() } ?: emptyList(),
        paymoInfo = this.paymoInfo?.toClientTerminal()
            ?: ClientTerminal(
                id = 0,
                type = "",
                offerUrl = "",
                paymentSystem = "",
                commission = 0,
                minCommissionEdge = 0,
            ),
        insuranceTerminal = this.insuranceTerminal?.toClientTerminal(),
        type = this.type.orEmpty()
    )
}

fun ClientTerminalDto.toClientTerminal(): ClientTerminal {
    return ClientTerminal(
        id = requireNotNull(this.id) { "${this::class.simpleName} ${ClientTerminal::id.name} не может быть null" },
        type = this.type.toDomainString(),
        offerUrl = this.offerUrl.toDomainString(),
        houseInsurance = this.houseInsurance.toDomainDouble(),
        lifeInsurance = this.lifeInsurance.toDomainDouble(),
        houseInsuranceOfferUrl = this.houseInsuranceOfferUrl.toDomainString(),
        lifeInsuranceOfferUrl = this.lifeInsuranceOfferUrl.toDomainString(),
        promotionUrl = this.promotionUrl.toDomainString(),
        paymentSystem = this.paymentSystem.toDomainString(),
        commission = this.commission.toDomainLong(),
        minCommissionEdge = this.minCommissionEdge.toDomainLong()
    )
}
