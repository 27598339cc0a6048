/*
 * A phone number with a flag marking it as the basic one, usable with kotlinx serialization, Gson
 * and Parcel. The parcel holds the number first, then the flag.
 */
package ru.velrefen.domain.models_old.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserPhone(
    var phone: String,
    @SerializedName("isBasic")
    val basic: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeInt(if (basic) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPhone> {
        override fun createFromParcel(parcel: Parcel): UserPhone {
            // Throws a NullPointerException if the parcel holds a null phone string.
            return UserPhone(
                phone = parcel.readString()!!,
                basic = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserPhone?> {
            return arrayOfNulls(size)
        }
    }
}
