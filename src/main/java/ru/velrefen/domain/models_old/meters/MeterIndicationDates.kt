/*
 * Carries the indication periods for each meter type and a flag saying whether a value can be
 * added, and moves both through a Parcel. Writing and reading follow one field order: list marker,
 * size, elements, then the flag.
 */
package ru.velrefen.domain.models_old.meters

import android.os.Parcel
import android.os.Parcelable

data class MeterIndicationDates(
    val meterIndicationDateViews: List<MeterIndicationDate>?,
    val ableToAddValue: Boolean
) : Parcelable {

    /**
     * Returns the first period whose meter type matches, or null when the list is null or has no
     * match.
     */
    fun getDates(meterType: MeterType) =
        meterIndicationDateViews?.firstOrNull { it.meterType == meterType }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 records a null list, while a 1 is followed by the size and then each element
        // in its own parcel format.
        if (meterIndicationDateViews == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(meterIndicationDateViews.size)
            meterIndicationDateViews.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (ableToAddValue) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeterIndicationDates> = object :
            Parcelable.Creator<MeterIndicationDates> {
            override fun createFromParcel(`in`: Parcel) =
                MeterIndicationDates(
                    when (`in`.readInt() == 0) {
                        true -> null
                        false -> {
                            val size = `in`.readInt()
                            val list = ArrayList<MeterIndicationDate>(size)
                            repeat(size) {
                                list.add(
                                    MeterIndicationDate.CREATOR.createFromParcel(`in`)
                                )
                            }
                            list
                        }
                    },
                    `in`.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<MeterIndicationDates>(size)
        }
    }
}
