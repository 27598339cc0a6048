/*
 * Holds an account holder's debt summary and passes it through a Parcel. Both the Parcel
 * constructor and writeToParcel follow one order: a flagged nullable total, the debtor flag, then
 * a counted list of account debts. The class is open, and CREATOR rebuilds only the base type.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

open class DebtorInfo(
    var serviceOverallDebt: Double? = null,
    var isDebtor: Boolean = false,
    var personalAccountDebts: List<AccountDebt> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        arrayListOf<AccountDebt?>().apply {
            // The count comes first and bounds the loop. Each entry is read with this class's
            // class loader, which resolves the AccountDebt type that writeParcelable recorded.
            for (i in 0 until parcel.readInt()) {
                val accountDebt = parcel.readParcelable<AccountDebt>(
                    DebtorInfo::class.java.classLoader
                )
                add(accountDebt)
            }
        } as List<AccountDebt>)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A total of 150.0 is written as 1 and then 150.0. A null total is written only as 0,
        // which the constructor reads back as null.
        serviceOverallDebt?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDebtor) 1 else 0)
        // The size prefix tells the constructor how many parcelables to read.
        parcel.writeInt(personalAccountDebts.size)
        personalAccountDebts.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DebtorInfo> {
        override fun createFromParcel(parcel: Parcel): DebtorInfo {
            return DebtorInfo(parcel)
        }

        override fun newArray(size: Int): Array<DebtorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
