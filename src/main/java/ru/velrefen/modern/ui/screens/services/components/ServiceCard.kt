/*
 * Holds what one service card shows (names, image links, prices, a tiles-view flag and a colour)
 * and passes it as an Android Parcelable. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them, or later values land in the wrong fields.
 */
package ru.velrefen.modern.ui.screens.services.components

import android.os.Parcel
import android.os.Parcelable

data class ServiceCard(
    val serviceId: Long,
    val serviceName: String?,
    val categoryName: String,
    val parentServiceName: String?,
    val fileUrl: String?,
    val iconUrlBase: String?,
    val tilesView: Boolean,
    val price: Double,
    val minPriceInCategory: Double,
    val backgroundColor: Int
) : Parcelable {
    /**
     * categoryName is non-null, so a null string in the third slot makes !! throw a
     * NullPointerException while the card is being read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(serviceId)
        parcel.writeString(serviceName)
        parcel.writeString(categoryName)
        parcel.writeString(parentServiceName)
        parcel.writeString(fileUrl)
        parcel.writeString(iconUrlBase)
        // The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        parcel.writeInt(if (tilesView) 1 else 0)
        parcel.writeDouble(price)
        parcel.writeDouble(minPriceInCategory)
        parcel.writeInt(backgroundColor)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android framework can find it when it rebuilds a
     * ServiceCard from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ServiceCard> {
        override fun createFromParcel(parcel: Parcel): ServiceCard {
            return ServiceCard(parcel)
        }

        override fun newArray(size: Int): Array<ServiceCard?> {
            return arrayOfNulls(size)
        }
    }
}
