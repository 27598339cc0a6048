/*
 * Carries commission settings for a payment terminal. Gson maps it from JSON through
 * SerializedName keys, and Android components pass it along as a Parcelable. paymentSystem
 * defaults to a value chosen by BuildConfigHelper.isMoe(), and every other field defaults to null.
 * Nullable Long fields go through the private Parcel helpers at the bottom, which keep reads and
 * writes in lockstep.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.velrefen.helpers.BuildConfigHelper

class PaymentTerminalCommissionData(
    @SerializedName("paymoInfoId")
    var id: Long? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("offerUrl")
    var offerUrl: String? = null,
    @SerializedName("promotionUrl")
    val promotionUrl: String? = null,
    @SerializedName("paymentSystem")
    var paymentSystem: String? = if (BuildConfigHelper.isMoe()) "RBS" else "PAYMO",
    @SerializedName("paymoCommissionPercentage")
    var commission: Long? = null,
    @SerializedName("paymoMinCommissionInKopeks")
    var minCommission: Long? = null,
) : Parcelable {
    /**
     * Arguments are positional and must match the seven-field write order below. A parceled null
     * paymentSystem stays null here, because the isMoe default applies only when that argument is
     * omitted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLongOrNull(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLongOrNull(),
        parcel.readLongOrNull(),
    )

    /**
     * Any field added or reordered here must change the constructor above the same way, or every
     * later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLongOrNull(id)
        parcel.writeString(type)
        parcel.writeString(offerUrl)
        parcel.writeString(promotionUrl)
        parcel.writeString(paymentSystem)
        parcel.writeLongOrNull(commission)
        parcel.writeLongOrNull(minCommission)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentTerminalCommissionData> {
            override fun createFromParcel(parcel: Parcel): PaymentTerminalCommissionData {
                return PaymentTerminalCommissionData(parcel)
            }

            override fun newArray(size: Int): Array<PaymentTerminalCommissionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

// A nullable Long is stored as a presence flag (0/1) followed by the value.
private fun Parcel.readLongOrNull(): Long? {
    return if (readInt() == 0) null else readLong()
}

/**
 * Mirror of readLongOrNull. For example, 5 is written as int 1 then long 5, while null is written
 * as a single int 0 with no long after it.
 */
private fun Parcel.writeLongOrNull(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}
