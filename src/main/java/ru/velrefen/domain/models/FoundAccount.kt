/*
 * Describes a found account with its sum, date and two flags, and can pass through an Android
 * Parcel. writeToParcel and createFromParcel handle the fields in one fixed order, so a change to
 * either must be mirrored in the other.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FoundAccount(
    val account: AisAccount? = null,
    val isSumCorrect: Boolean,
    val isVerified: Boolean,
    var sum: Long,
    var date: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<FoundAccount> {
        override fun createFromParcel(parcel: Parcel): FoundAccount {
            return FoundAccount(
                    parcel.readParcelable(FoundAccount::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FoundAccount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // account may be null; writeParcelable records the null and readParcelable returns it.
        dest.writeParcelable(account, flags)
        // Booleans travel as 1 or 0, and reading treats any non-zero int as true.
        dest.writeInt(if (isSumCorrect) 1 else 0)
        dest.writeInt(if (isVerified) 1 else 0)
        dest.writeLong(sum)
        dest.writeString(date)
    }
}
