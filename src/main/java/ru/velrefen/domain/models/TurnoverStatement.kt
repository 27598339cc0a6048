/*
 * Turnover figures for one year, month and debt type: start and end balances, insurance, accruals
 * and the paid amount. Parceling is done by hand, and the Parcel constructor and writeToParcel
 * must list fields in the same order.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TurnoverStatement(
        val id: Int,
        val year: Int,
        val month: Int,
        val debtType: String,
        val balanceStart: Double,
        val balanceEnd: Double,
        val insurance: Double,
        val accrualsAmount: Double,
        val paidAmount: Double
) : Parcelable {

    /**
     * Reads in writeToParcel order: three ints, then debtType, then five doubles. debtType is
     * non-null, so a null string in the parcel makes the !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()) {
    }

    /**
     * No presence flags are written because no field is nullable. A nullable field would need
     * matching flag handling here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeString(debtType)
        parcel.writeDouble(balanceStart)
        parcel.writeDouble(balanceEnd)
        parcel.writeDouble(insurance)
        parcel.writeDouble(accrualsAmount)
        parcel.writeDouble(paidAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TurnoverStatement> {
        override fun createFromParcel(parcel: Parcel): TurnoverStatement {
            return TurnoverStatement(parcel)
        }

        override fun newArray(size: Int): Array<TurnoverStatement?> {
            return arrayOfNulls(size)
        }
    }
}
