/*
 * Holds a verification flag and an optional list of configuration items, parcelled by hand with
 * the flag written first.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models.ConfigurationItem

data class MeterSummaryData(
        val verified: Boolean,
        val configurationItems: List<ConfigurationItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (verified) 1 else 0)
        // A 0 marks a null list, and otherwise 1, the size and each item follow, so an empty list
        // is written as 1 then 0 and comes back empty rather than null.
        if (configurationItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(configurationItems.size)
            for (i in configurationItems) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MeterSummaryData> {
        override fun createFromParcel(source: Parcel): MeterSummaryData {
            val verified = source.readInt() != 0
            val configurationItems: MutableList<ConfigurationItem>?
            if (source.readInt() == 0) {
                configurationItems = null
            } else {
                val count = source.readInt()
                // Items are read one after another through ConfigurationItem.CREATOR, so each one
                // must consume exactly what its writeToParcel wrote.
                configurationItems = MutableList(count) { ConfigurationItem.CREATOR.createFromParcel(source) }
            }
            return MeterSummaryData(verified, configurationItems)
        }

        override fun newArray(size: Int): Array<out MeterSummaryData?> {
            return arrayOfNulls(size)
        }
    }
}
