/*
 * Parcels a verification flag together with an optional list of ConfigurationItem. The list is
 * written as a presence flag, then its size, then each item in order, and the reader rebuilds it
 * with that size. A null list and an empty list stay distinct: null writes a single 0, while empty
 * writes 1 then 0.
 */
package ru.velrefen.domain.models_old.meters

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.domain.models_old.ConfigurationItem

data class MeterSummaryData(
    val verified: Boolean,
    val configurationItems: List<ConfigurationItem>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (verified) 1 else 0)
        if (configurationItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(configurationItems.size)
            // Each item writes itself with no per-item flag, which relies on the list type not
            // allowing null elements.
            configurationItems.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeterSummaryData> {
        override fun createFromParcel(parcel: Parcel): MeterSummaryData {
            val verified = parcel.readInt() != 0
            val configurationItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val itemsList = ArrayList<ConfigurationItem>(size)
                (0 until size).forEach { _ -> itemsList.add(ConfigurationItem.CREATOR.createFromParcel(parcel)) }
                itemsList
            }
            return MeterSummaryData(verified, configurationItems)
        }

        override fun newArray(size: Int): Array<MeterSummaryData?> {
            return arrayOfNulls(size)
        }
    }
}
