/*
 * Keeps an optional list of meter indication dates, with a flag for whether a value can be added,
 * and finds the entry for a given meter type. It is parcelled by hand as a presence int for the
 * list, then its size and each element, then the flag, and createFromParcel reads back in that
 * same order.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable

data class MeterIndicationDates(
        val meterIndicationDateViews: List<MeterIndicationDate>?,
        val ableToAddValue: Boolean
) : Parcelable {
    fun getDates(meterType: MeterType): MeterIndicationDate? {
        // Returns the first entry whose type matches, and null when the list is null or nothing
        // matches.
        return meterIndicationDateViews?.firstOrNull { it.getMeterType() == meterType }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks a null list, while an empty list is written as 1 and then 0 and is read back
        // as empty, not null.
        if (meterIndicationDateViews == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(meterIndicationDateViews.size)
            for (i in meterIndicationDateViews) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (ableToAddValue) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MeterIndicationDates> {
        override fun createFromParcel(source: Parcel): MeterIndicationDates {
            val isList = source.readInt()
            val list: MutableList<MeterIndicationDate>?
            if (isList == 0) {
                list = null
            } else {
                val count = source.readInt()
                list = MutableList(count) { MeterIndicationDate.createFromParcel(source) }
            }
            val ableToAddValue = source.readInt() != 0
            return MeterIndicationDates(list, ableToAddValue)
        }

        override fun newArray(size: Int): Array<out MeterIndicationDates?> {
            return arrayOfNulls(size)
        }
    }
}
