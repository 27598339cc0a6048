/*
 * Holds one payment status: a status string, a sum, configuration items, two optional client
 * terminals and a raw type code. It moves through an Android Parcel with hand-written code. The
 * private constructor must read fields in the order writeToParcel writes them: status, sum, item
 * count then items, a 0/1 flag plus terminal for each terminal, then type. getType turns the raw
 * code into a PaymentInfoServiceType, and isSplit builds on it.
 */
package ru.velrefen.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.data.model.ClientTerminal
import ru.velrefen.domain.models_old.ConfigurationItem

data class AccountPaymentStatus(
    val status: String = "",
    val sum: Double = 0.0,
    val items: List<ConfigurationItem> = emptyList(),
    val paymoInfo: ClientTerminal? = ClientTerminal(0L, "", "", 0.0, 0.0, "", "", null, "", 0L, 0L),
    val insuranceTerminal: ClientTerminal? = null,
    private val type: String = ""
) : Parcelable {

    /**
     * Matching is case-sensitive. For example, "SPLIT" gives SPLIT_TOTAL, while "split" or an
     * empty type gives null.
     */
    fun getType(): PaymentInfoServiceType? =
        when (type) {
            "SINGLE_UTILITY" -> PaymentInfoServiceType.UTILITIES
            "MASSIVE_UTILITIES" -> PaymentInfoServiceType.BULK_UTILITIES_PAYMENT
            "SINGLE_REPAIR" -> PaymentInfoServiceType.REPAIR
            "MASSIVE_REPAIRS" -> PaymentInfoServiceType.BULK_REPAIR_PAYMENT
            "MASSIVE_TOTAL" -> PaymentInfoServiceType.BULK_TOTAL_PAYMENT
            "SPLIT" -> PaymentInfoServiceType.SPLIT_TOTAL
            "SPLIT_INVOICE" -> PaymentInfoServiceType.SPLIT_INVOICE
            else -> null
        }

    /**
     * True only for the "SPLIT" and "SPLIT_INVOICE" codes.
     */
    fun isSplit() = getType() == PaymentInfoServiceType.SPLIT_TOTAL ||
            getType() == PaymentInfoServiceType.SPLIT_INVOICE

    /**
     * The !! on readString throws if a null string was read. writeToParcel writes non-null String
     * fields here.
     */
    private constructor(parcel: Parcel) : this(
        status = parcel.readString()!!,
        sum = parcel.readDouble(),
        items = mutableListOf<ConfigurationItem>().apply {
            // The count comes before the items, so a stored 2 reads exactly two items.
            repeat(parcel.readInt()) {
                add(ConfigurationItem.CREATOR.createFromParcel(parcel))
            }
        },
        paymoInfo = if (parcel.readInt() == 0) null else parcelableCreator<ClientTerminal>().createFromParcel(parcel),
        insuranceTerminal = if (parcel.readInt() == 0) null else parcelableCreator<ClientTerminal>().createFromParcel(parcel),
        type = parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status)
            writeDouble(sum)
            writeInt(items.size)
            items.forEach { item -> item.writeToParcel(this, flags) }
            // Flag 0 means null. Flag 1 means a terminal follows, which the constructor reads back
            // the same way.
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
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AccountPaymentStatus> {
        override fun createFromParcel(parcel: Parcel) = AccountPaymentStatus(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AccountPaymentStatus>(size)
    }
}
