/*
 * Describes who submitted a meter reading and writes it to and reads it from a Parcel, with the
 * same field order in both directions.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable

data class Sender(val userId: Int,
                  val firstName: String?,
                  val lastName: String?,
                  val middleName: String?,
                  val isTenant: Boolean
) : Parcelable {

    /**
     * Joins the last, first and middle names, adding a space after each of the first two only when
     * it is present. For lastName "A", firstName "B" and middleName null, the result is "A B "
     * with a trailing space.
     */
    val fullName: String
        get() {
            val sb = StringBuilder("")
            sb.append(lastName ?: "").append(if (lastName == null) "" else " ")
            sb.append(firstName ?: "").append(if (firstName == null) "" else " ")
            sb.append(middleName ?: "")
            return sb.toString()
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeInt(if (isTenant) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sender> {
        override fun createFromParcel(parcel: Parcel): Sender {
            return Sender(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Sender?> {
            return arrayOfNulls(size)
        }
    }
}
