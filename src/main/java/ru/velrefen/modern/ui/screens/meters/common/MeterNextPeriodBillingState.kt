/*
 * Describes the next billing period as either a Loaded year and month or Gone, and each subtype
 * parcels itself through its own CREATOR. The subtype methods write no tag of their own, so
 * whoever reads the parcel must already know which CREATOR to use.
 */
package ru.velrefen.modern.ui.screens.meters.common

import android.os.Parcel
import android.os.Parcelable

sealed class MeterNextPeriodBillingState : Parcelable {
    data class Loaded(
        val year: Int = 0,
        val month: Int = 0
    ) : MeterNextPeriodBillingState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(year)
            parcel.writeInt(month)
        }

        companion object CREATOR : Parcelable.Creator<Loaded> {
            override fun createFromParcel(parcel: Parcel): Loaded = with(parcel) {
                Loaded(
                    year = readInt(),
                    month = readInt(),
                )
            }

            override fun newArray(size: Int): Array<out Loaded?>? = arrayOfNulls(size)
        }
    }

    data object Gone : MeterNextPeriodBillingState() {
        override fun describeContents(): Int = 0

        /**
         * Writes a placeholder int that createFromParcel reads and discards, which keeps the write
         * and read sides in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Gone> = object : Parcelable.Creator<Gone> {
            override fun createFromParcel(parcel: Parcel): Gone {
                parcel.readInt()
                // Returns the existing singleton, so the restored value equals Gone.
                return Gone
            }

            override fun newArray(size: Int): Array<out Gone?>? = arrayOfNulls(size)
        }
    }
}
