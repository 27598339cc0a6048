/*
 * Tells whether bonuses are available before paying and gives a URL for them, with a hand-written
 * Parcelable implementation.
 */
package ru.velrefen.domain.models_old.request

import android.os.Parcel
import android.os.Parcelable

data class BonusBeforePayInfo(
        val available: Boolean,
        val url: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes available as 1 or 0, then url. createFromParcel must read them back in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<BonusBeforePayInfo> {
        override fun createFromParcel(parcel: Parcel): BonusBeforePayInfo {
            // url was written from a non-null property, so readString is asserted non-null; any
            // non-zero int reads as true.
            return BonusBeforePayInfo(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BonusBeforePayInfo?> = arrayOfNulls(size)
    }
}
