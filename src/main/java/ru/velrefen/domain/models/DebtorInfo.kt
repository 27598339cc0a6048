/*
 * Holds a service's overall debt, a debtor flag and per-account debts, and parcels them in a fixed
 * order that the private top-level reader mirrors for CREATOR. A 0/1 marker comes before the
 * overall debt, and the account list is preceded by its size, with each element written through
 * writeParcelable.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

open class DebtorInfo(
    var serviceOverallDebt: Double? = null,
    var isDebtor: Boolean = false,
    var personalAccountDebts: List<AccountDebt?> = emptyList()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceOverallDebt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(serviceOverallDebt!!)
        }
        parcel.writeInt(if (isDebtor) 1 else 0)
        // The list has no presence marker because the property is non-nullable; an empty list
        // writes size 0 and reads back as an empty list.
        parcel.writeInt(personalAccountDebts.size)
        for (accountDebt in personalAccountDebts) {
            parcel.writeParcelable(accountDebt, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebtorInfo> = object : Parcelable.Creator<DebtorInfo> {
            override fun createFromParcel(parcel: Parcel): DebtorInfo {
                return DebtorInfo(parcel)
            }

            override fun newArray(size: Int): Array<DebtorInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}

private fun DebtorInfo(parcel: Parcel): DebtorInfo {
    var serviceOverallDebt: Double?
    if (parcel.readInt() == 0) {
        serviceOverallDebt = null
    } else {
        serviceOverallDebt = parcel.readDouble()
    }
    val isDebtor = parcel.readInt() != 0
    val size = parcel.readInt()
    val personalAccountDebts: MutableList<AccountDebt?> = mutableListOf()
    for (i in 0 until size) {
        // Each element is read with this class's class loader. An entry written as null comes back
        // as null, which the nullable element type allows.
        personalAccountDebts.add(parcel.readParcelable<AccountDebt>(DebtorInfo::class.java.classLoader))
    }
    return DebtorInfo(serviceOverallDebt, isDebtor, personalAccountDebts)
}
