/*
 * Groups a period's charge lines and parcels them, nesting each ChargeDetail's fields inside this
 * object's parcel.
 */
package ru.velrefen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DetailPayment(
    val dtPeriod: String = "",
    val chargeDetails: List<ChargeDetail> = listOf()
) : Parcelable {
    // The list is written as a count followed by each item, without per-item markers
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { ChargeDetail.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dtPeriod)
        // The count must come before the items so the constructor knows how many ChargeDetail
        // reads to make. An empty list writes just 0.
        parcel.writeInt(chargeDetails.size)
        chargeDetails.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a DetailPayment through the Parcel constructor, which reads the period, then the
     * count, then the items.
     */
    companion object CREATOR : Parcelable.Creator<DetailPayment> {
        override fun createFromParcel(parcel: Parcel): DetailPayment {
            return DetailPayment(parcel)
        }

        override fun newArray(size: Int): Array<DetailPayment?> {
            return arrayOfNulls(size)
        }
    }
}
