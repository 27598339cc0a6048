/*
 * Links a personal account id and a contact id to a receipt email address with an onlyPaper flag.
 * The four fields are parcelled in a fixed order that CREATOR reads back in the same sequence.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

data class PersonalAccountsReceiptsEmail(
    val personalAccount: Long,
    val contact: Long,
    val email: String,
    var onlyPaper: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(personalAccount)
        dest.writeLong(contact)
        dest.writeString(email)
        dest.writeInt(if (onlyPaper) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PersonalAccountsReceiptsEmail> {
        override fun createFromParcel(parcel: Parcel): PersonalAccountsReceiptsEmail {
            // The string read for email is asserted non-null with !! to match the non-null
            // property, so a null at that position throws.
            return PersonalAccountsReceiptsEmail(
                personalAccount = parcel.readLong(),
                contact = parcel.readLong(),
                email = parcel.readString()!!,
                onlyPaper = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PersonalAccountsReceiptsEmail?> {
            return arrayOfNulls(size)
        }
    }
}
