/*
 * Lists the payment service kinds, each with a string resource describing it. Some also carry a
 * second resource for a total card, and the rest leave it null. PaymentInfo parcels constants by
 * name, so renaming one breaks restoring saved state.
 */
package ru.velrefen.domain.model

import ru.velrefen.R

enum class PaymentInfoServiceType(val descrResId: Int, val descInTotalCardResId: Int? = null) {
    BULK_REPAIR_PAYMENT(R.string.payment_type_bulk_repair, R.string.payment_type_bulk_repair),
    BULK_TOTAL_PAYMENT(R.string.payment_type_utilities_and_repair, R.string.payment_type_bulk_total),
    BULK_UTILITIES_PAYMENT(R.string.payment_type_utilities, R.string.payment_type_bulk_utilities),
    HOUSE_INSURANCE(R.string.insurance_house),
    INVOICE(R.string.payment_type_invoices),
    LIFE_INSURANCE(R.string.insurance_life),
    OPEN_REQUISITES(R.string.payment_type_qr),
    REPAIR(R.string.payment_type_repair, R.string.payment_type_repair),
    SPLIT_INVOICE(R.string.payment_type_split_bills),
    SPLIT_TOTAL(R.string.payment_type_split_total),
    /**
     * This reuses the SPLIT_TOTAL description, so the two kinds display the same text.
     */
    SPLIT_SINGLE(R.string.payment_type_split_total),
    UTILITIES(R.string.payment_type_utilities, R.string.payment_type_utilities),
    UTILITIES_WITH_INSURANCE(R.string.payment_type_utilities_with_insurance)
}
