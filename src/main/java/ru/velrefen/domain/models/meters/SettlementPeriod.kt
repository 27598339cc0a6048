/*
 * A year-and-month pair that can be passed between Android components as a Parcelable, with both
 * fields written and read as ints.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable

data class SettlementPeriod(
    val year: Int,
    val month: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
    }

    companion object CREATOR : Parcelable.Creator<SettlementPeriod> {
        /**
         * Fields are read in the order writeToParcel wrote them, year then month; if the two
         * orders differ, the values are silently swapped.
         */
        override fun createFromParcel(parcel: Parcel): SettlementPeriod {
            return SettlementPeriod(
                year = parcel.readInt(),
                month = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SettlementPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
