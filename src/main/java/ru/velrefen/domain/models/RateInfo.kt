/*
 * RateInfo writes itself into a Parcel by hand, and CREATOR reads the fields back in the same
 * order: id flag, optional id, value, comment.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

data class RateInfo(
    val id: Int? = null,
    val value: Int = 0,
    val comment: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Null id is written as 0 alone; a present id is written as 1 and then the id, so an id of
        // 0 still comes back as 0, not null.
        parcel.writeInt(id?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        // value and comment come after the id fields; createFromParcel must read them in this
        // order.
        parcel.writeInt(value)
        parcel.writeString(comment)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<RateInfo> {

            override fun createFromParcel(parcel: Parcel): RateInfo {
                return RateInfo(
                    id = parcel.readInt().let {
                        // Example: id 5 is written as 1 then 5; the flag 1 is read here, then 5
                        // becomes the id.
                        if (it == 0) null else parcel.readInt()
                    },
                    value = parcel.readInt(),
                    comment = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RateInfo?> = arrayOfNulls<RateInfo>(size)
        }
    }
}
