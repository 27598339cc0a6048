/*
 * Carries one service or category row for a payment bottom sheet and lets Android pass it through
 * a Parcel. writeToParcel writes the eleven fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together or every later field is read wrongly.
 */
package ru.velrefen.modern.ui.screens.payments.pay_screen.components.servicesmodalbottomsheet.components

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.modern.ui.screens.base.ModalBottomSheetItem

data class ServiceModalBottomSheetItem(
    val id: Long,
    val categoryName: String,
    val serviceName: String,
    val iconUrl: String,
    val fileUrl: String,
    val servicePrice: Float,
    val minPriceInCategory: Double,
    val iconBackGroundColorInt: Int,
    val isServiceKpp: Boolean,
    val isCategory: Boolean,
    val hasImportantDescription: Boolean
) : ModalBottomSheetItem(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(categoryName)
        parcel.writeString(serviceName)
        parcel.writeString(iconUrl)
        parcel.writeString(fileUrl)
        parcel.writeFloat(servicePrice)
        parcel.writeDouble(minPriceInCategory)
        parcel.writeInt(iconBackGroundColorInt)
        // The three booleans are stored as ints, 1 for true and 0 for false, and read back as true
        // for any nonzero value.
        parcel.writeInt(if (isServiceKpp) 1 else 0)
        parcel.writeInt(if (isCategory) 1 else 0)
        parcel.writeInt(if (hasImportantDescription) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceModalBottomSheetItem> = object : Parcelable.Creator<ServiceModalBottomSheetItem> {
            override fun createFromParcel(parcel: Parcel): ServiceModalBottomSheetItem {
                // Each read consumes the next value in write order, so the argument order here is
                // fixed even though the arguments are named.
                return ServiceModalBottomSheetItem(
                    id = parcel.readLong(),
                    categoryName = parcel.readString()!!,
                    serviceName = parcel.readString()!!,
                    iconUrl = parcel.readString()!!,
                    fileUrl = parcel.readString()!!,
                    servicePrice = parcel.readFloat(),
                    minPriceInCategory = parcel.readDouble(),
                    iconBackGroundColorInt = parcel.readInt(),
                    isServiceKpp = parcel.readInt() != 0,
                    isCategory = parcel.readInt() != 0,
                    hasImportantDescription = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ServiceModalBottomSheetItem?> {
                // Returns an array of nulls of the requested size; the framework fills it.
                return arrayOfNulls(size)
            }
        }
    }
}
