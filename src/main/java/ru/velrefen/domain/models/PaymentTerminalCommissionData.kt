/*
 * Carries a payment terminal's commission terms, filled by Gson from the annotated keys and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle
 * fields in the same order: id, type, offerUrl, paymentSystem, commission, minCommission. Each
 * nullable Long is preceded by an Int marker, 0 for null and 1 for a value.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentTerminalCommissionData(
    @SerializedName("paymoInfoId")
    var id: Long? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("offerUrl")
    var offerUrl: String? = null,
    @SerializedName("paymentSystem")
    var paymentSystem: String? = "PAYMO",
    @SerializedName("paymoCommissionPercentage")
    var commission: Long? = null,
    @SerializedName("paymoMinCommissionInKopeks")
    var minCommission: Long? = null
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null)
            out.writeInt(0)
        else {
            // Marker 1 tells the reader that a long follows. For example, a null id writes only 0.
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(type)
        out.writeString(offerUrl)
        out.writeString(paymentSystem)
        if (commission == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(commission!!)
        }
        if (minCommission == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(minCommission!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentTerminalCommissionData> {
        override fun createFromParcel(parcel: Parcel): PaymentTerminalCommissionData {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. Each
            // marker is read before any long.
            return PaymentTerminalCommissionData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PaymentTerminalCommissionData?> {
            return arrayOfNulls(size)
        }
    }
}
