/*
 * Holds a service's id, name and optional icon link for a chip and makes them Parcelable, writing
 * and reading the three fields in the same order.
 */
package ru.velrefen.modern.ui.screens.services.components

import android.os.Parcel
import android.os.Parcelable

data class ServiceChips(
    val serviceId: Long,
    val serviceName: String,
    val serviceIconUrl: String?
) : Parcelable {
    /**
     * serviceName must not be null. A null string read in that slot makes !! throw a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(serviceName)
        parcel.writeString(serviceIconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceChips> {
        override fun createFromParcel(parcel: Parcel): ServiceChips {
            return ServiceChips(parcel)
        }

        override fun newArray(size: Int): Array<ServiceChips?> {
            return arrayOfNulls(size)
        }
    }
}
