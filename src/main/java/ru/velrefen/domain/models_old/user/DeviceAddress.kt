/*
 * Holds a device's address, type and project id, and Gson maps the project id under the key
 * appName. All three are parcelled as nullable strings, in the same order they are read back.
 */
package ru.velrefen.domain.models_old.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceAddress(
    var deviceAddress: String? = "",
    var typeDevice: String? = "",
    @SerializedName("appName")
    var projectId: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceAddress)
        parcel.writeString(typeDevice)
        parcel.writeString(projectId)
    }

    companion object CREATOR : Parcelable.Creator<DeviceAddress> {
        override fun createFromParcel(parcel: Parcel): DeviceAddress {
            // A null read from the Parcel stays null and does not fall back to the empty-string
            // defaults.
            return DeviceAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceAddress?> {
            return arrayOfNulls(size)
        }
    }
}
