/*
 * Holds one personal account's balances, receipt flags, utilities and repair autopayment settings,
 * and receipt email fields. Every property is nullable, so any of them may be absent.
 */
package ru.velrefen.data.model.registration

data class PersonalAccountDto(
    val id: Long?,
    val systemId: String?,
    val number: String?,
    val utilitiesBalance: Double?,
    val repairsBalance: Double?,
    val paymentInsurance: String?,
    val hasUtilitiesReceipts: Boolean?,
    val hasRepairsReceipts: Boolean?,
    val autoPaymentUtilities: AutoPaymentDto?,
    val autoPaymentRepair: AutoPaymentDto?,
    val offerAutoPayUrl: String?,
    val receiptsEmail: String?,
    val receiveReceiptByMail: Boolean?,
    val newNotConfirmedReceiptsEmail: String?,
    val isReceiveReceiptByMail: Boolean?
)
