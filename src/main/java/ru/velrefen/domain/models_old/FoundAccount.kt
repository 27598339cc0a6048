/*
 * Describes a found account: the account itself, which may be null, two check flags, a sum and a
 * date, all carried through a Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. The date must never be null, because reading it asserts non-null.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

data class FoundAccount(
    val account: AisAccount? = null,
    val isSumCorrect: Boolean,
    val isVerified: Boolean,
    var sum: Long,
    var date: String
) : Parcelable {
    /**
     * The Booleans come back from ints, where nonzero means true. The account is read with this
     * class's class loader so that its recorded type resolves.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FoundAccount::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also accepts a null account, and readParcelable then returns null.
        parcel.writeParcelable(account, flags)
        parcel.writeInt(if (isSumCorrect) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeLong(sum)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FoundAccount> {
        override fun createFromParcel(parcel: Parcel): FoundAccount {
            return FoundAccount(parcel)
        }

        override fun newArray(size: Int): Array<FoundAccount?> {
            return arrayOfNulls(size)
        }
    }
}
