/*
 * Carries the result of a version check (minimum and available versions, a store link and whether
 * an update is required) and makes it Parcelable by hand. writeToParcel and CREATOR must keep the
 * same order: three strings, then the flag as an int.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CheckVersionResult(
    val minVersion: String,
    val availableVersion: String,
    val linkToStore: String,
    val updateRequired: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(minVersion)
        dest.writeString(availableVersion)
        dest.writeString(linkToStore)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (updateRequired) 1 else 0)
    }

    companion object {
        /**
         * String status values kept alongside the class; nothing in this class reads them.
         */
        const val STATUS_REQUIRED = "REQUIRED"
        const val STATUS_OPTIONAL = "OPTIONAL"
        const val STATUS_NONE = "NONE"

        @JvmField
        val CREATOR: Parcelable.Creator<CheckVersionResult> = object : Parcelable.Creator<CheckVersionResult> {
            override fun createFromParcel(`in`: Parcel): CheckVersionResult {
                // The strings are asserted non-null, so a parcel holding a null string throws
                // here.
                return CheckVersionResult(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CheckVersionResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
