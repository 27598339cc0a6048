/*
 * Holds an email address and whether it is the basic one, for use with kotlinx.serialization, Gson
 * and parcels. Gson reads and writes basic under the key isBasic. The Parcel constructor reads the
 * email, then the flag, matching writeToParcel.
 */
package ru.velrefen.domain.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserEmail(
    var email: String,
    @SerializedName("isBasic") val basic: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // The Boolean is stored as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (basic) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Makes CREATOR a static field, which Android needs to rebuild parcelled instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserEmail> = object : Parcelable.Creator<UserEmail> {
            override fun createFromParcel(parcel: Parcel): UserEmail {
                return UserEmail(parcel)
            }

            override fun newArray(size: Int): Array<UserEmail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
