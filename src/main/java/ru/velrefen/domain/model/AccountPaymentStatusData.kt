/*
 * Holds a payment status with the same fields as AccountPaymentStatus, plus a nullable type and a
 * mutable nullable debtor flag. Here paymoInfo defaults to null. The parcel layout matches
 * AccountPaymentStatus up to type, then adds isDebtor at the end. The constructor and
 * writeToParcel must keep this order.
 */
package ru.velrefen.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.models_old.ConfigurationItem

data class AccountPaymentStatusData(
    val status: String = "",
    val sum: Double = 0.0,
    val items: List<ConfigurationItem> = emptyList(),
    val paymoInfo: ClientTerminal? = null,
    val insuranceTerminal: ClientTerminal? = null,
    private val type: String? = null,
    var isDebtor: Boolean? = null
) : Parcelable {

    /**
     * The comparison ignores case, so "paid" and "Paid" both count as paid.
     */
    val isPaid get() = STATUS_PAID.equals(status, true)

    /**
     * Only five codes are recognized here. "SPLIT" and "SPLIT_INVOICE" give null, unlike in
     * AccountPaymentStatus.
     */
    fun getType(): PaymentInfoServiceType? =
        when (type) {
            "SINGLE_UTILITY" -> PaymentInfoServiceType.UTILITIES
            "MASSIVE_UTILITIES" -> PaymentInfoServiceType.BULK_UTILITIES_PAYMENT
            "SINGLE_REPAIR" -> PaymentInfoServiceType.REPAIR
            "MASSIVE_REPAIRS" -> PaymentInfoServiceType.BULK_REPAIR_PAYMENT
            "MASSIVE_TOTAL" -> PaymentInfoServiceType.BULK_TOTAL_PAYMENT
            else -> null
        }

    /**
     * A null type reads as an empty string.
     */
    val typeString: String get() = type ?: ""

    constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        sum = parcel.readDouble(),
        items = mutableListOf<ConfigurationItem>().apply {
            repeat(parcel.readInt()) {
                add(ConfigurationItem.CREATOR.createFromParcel(parcel))
            }
        },
        paymoInfo = if (parcel.readInt() == 0) null else parcelableCreator<ClientTerminal>().createFromParcel(parcel),
        insuranceTerminal = if (parcel.readInt() == 0) null else parcelableCreator<ClientTerminal>().createFromParcel(parcel),
        type = parcel.readString(),
        isDebtor = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
            writeDouble(sum)
            writeInt(items.size)
            items.forEach { item -> item.writeToParcel(this, flags) }
            if (paymoInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymoInfo.writeToParcel(this, flags)
            }
            if (insuranceTerminal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                insuranceTerminal.writeToParcel(this, flags)
            }
            writeString(type)
            // The flag lets three states survive parcelling: null, true and false.
            if (isDebtor == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDebtor == true) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        const val STATUS_PAID = "PAID"

        @JvmField
        val CREATOR: Parcelable.Creator<AccountPaymentStatusData> = object :
            Parcelable.Creator<AccountPaymentStatusData> {
            override fun createFromParcel(parcel: Parcel): AccountPaymentStatusData {
                return AccountPaymentStatusData(parcel)
            }

            override fun newArray(size: Int): Array<AccountPaymentStatusData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
