/*
 * Describes a personal account: its number, utilities and repairs balances, receipt and
 * auto-payment options, and receipt email state. @Parcelize writes all fields to a Parcel so it
 * can pass between Android components. Every field is nullable.
 */
package ru.velrefen.modern.data.network.dto.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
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
) : Parcelable
