/*
 * Stores one email address with a flag for whether it is the basic one. Gson maps the flag from
 * isBasic, and the class can also be serialized with kotlinx serialization and sent through a
 * Parcel.
 */
package ru.velrefen.domain.models_old.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class UserEmail(
    var email: String,
    @SerializedName("isBasic")
    val basic: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // The flag is written as 1 or 0, and createFromParcel reads any non-zero value as true.
        parcel.writeInt(if (basic) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEmail> {
        override fun createFromParcel(parcel: Parcel): UserEmail {
            // The email is read with !! because writeToParcel always writes it non-null.
            return UserEmail(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserEmail?> {
            return arrayOfNulls(size)
        }
    }
}
