/*
 * Maps billing DTOs to the older Invoice model and turns paged results of them into pages of
 * invoices. toInvoice does the per-item work, and both page converters call it for each result
 * they keep.
 */
package ru.velrefen.data.mappers.clientmobileappbilling

import ru.velrefen.data.mappers.toDomainBoolean
import ru.velrefen.data.mappers.toDomainInt
import ru.velrefen.data.mappers.toDomainDouble
import ru.velrefen.data.mappers.toDomainLong
import ru.velrefen.data.mappers.toDomainString
import ru.velrefen.data.mappers.clients.toRequest
import ru.velrefen.data.model.clientmobileappbilling.BillDto
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.models_old.PageInfo

fun BillDto.toInvoice(): Invoice {
    return Invoice(
        id = this.id.toDomainLong(),
        sum = this.sum.toDomainDouble(),
        creationDate = this.creationDate.toDomainString(),
        status = this.status.toDomainString(),
        billNumber = this.billNumber.toDomainString(),
        itemLocation = this.itemLocation.toDomainString(),
        billServices = this.billServices,
        paymentTicketBasis = this.paymentTicketBasis?.toRequest(),
        paymentServiceBasis = this.paymentServiceBasis,
        bonusBeforePayInfo = this.bonusBeforePayInfo,
        paymentSystem = this.paymentSystem,
        client = this.client
    )
}

/**
 * Copies total, page and isHasMore unchanged and converts each result in order.
 */
fun PageInfo<BillDto>.toPageInfoInvoice(): PageInfo<Invoice> {
    return PageInfo(
        this.total,
        this.page,
        this.results.map { it.toInvoice() },
        this.isHasMore
    )
}

fun PageInfo<BillDto>?.toPageInfoInvoiceNotNull(): PageInfo<Invoice> {
    return PageInfo(
        this?.total.toDomainInt(),
        this?.page.toDomainInt(),
        this?.results?.mapNotNull { it?.toInvoice() },
        this?.isHasMore.toDomainBoolean(),
    )
}
