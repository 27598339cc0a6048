/*
 * Holds six string values for an external payment handoff. They are written to a Parcel in
 * declared order and rebuilt positionally by CREATOR.
 */
package ru.velrefen.domain.model.lk

import android.os.Parcel
import android.os.Parcelable

data class ExternalParams(
    val sbolDeepLink: String = "",
    val sbolBankInvoiceId: String = "",
    val sbpPayload: String = "",
    val sbpDeeplink: String = "",
    val sberPayload: String = "",
    val qrcId: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order is the parcel layout, and createFromParcel must match it exactly.
        out.writeString(sbolDeepLink)
        out.writeString(sbolBankInvoiceId)
        out.writeString(sbpPayload)
        out.writeString(sbpDeeplink)
        out.writeString(sberPayload)
        out.writeString(qrcId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalParams> {
            override fun createFromParcel(parcel: Parcel): ExternalParams {
                // Arguments are positional and mirror the write order; swapping two reads would
                // silently swap field values.
                return ExternalParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            // Parcel uses this for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<ExternalParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
