/*
 * Describes a device address as a Parcelable that Gson can also map, with projectId under the JSON
 * key appName. The Parcel constructor reads the three strings in the order writeToParcel writes
 * them.
 */
package ru.velrefen.domain.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceAddress(
    var deviceAddress: String,
    var typeDevice: String,
    @SerializedName("appName")
    var projectId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,  // может выбросить NPE, если значение отсутствует
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This order must match the constructor's reads, or the values land in the wrong fields after
     * unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceAddress)
        parcel.writeString(typeDevice)
        parcel.writeString(projectId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceAddress> {
        override fun createFromParcel(parcel: Parcel): DeviceAddress {
            return DeviceAddress(parcel)
        }

        override fun newArray(size: Int): Array<DeviceAddress?> {
            return arrayOfNulls(size)
        }
    }
}
