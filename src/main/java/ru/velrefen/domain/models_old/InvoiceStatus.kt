/*
 * Invoice statuses. Each constant's statusName is its name without the STATUS_ prefix, so string
 * lookups must compare statusName, not name.
 */
package ru.velrefen.domain.models_old

enum class InvoiceStatus(val statusName: String) {
    STATUS_DRAFT("DRAFT"),
    STATUS_PAYMENT_WAITING("PAYMENT_WAITING"),
    STATUS_PAID("PAID"),
    STATUS_PAYMENT_EXIST("PAYMENT_EXIST"),
    STATUS_DECLINED("DECLINED"),
    STATUS_PROCESSING("PROCESSING"),
    STATUS_REJECTED("REJECTED"),
    STATUS_REJECTED_BY_CLIENT("REJECTED_BY_CLIENT"),
    STATUS_TO_REFUND("TO_REFUND"),
    STATUS_REFUNDED("REFUNDED"),
    STATUS_CLOSED("CLOSED")
}
