/*
 * Carries the flags that say whether meter values can be sent, and moves them through an Android
 * Parcel. Each nullable field is written as an int presence flag (0 = null, 1 = present), followed
 * by its value when present. Booleans are written as ints: 1 for true and 0 for false. On reading,
 * any nonzero int counts as true. createFromParcel must read the ints in exactly the order
 * writeToParcel writes them, so any added or reordered field has to change both methods together.
 */
package ru.velrefen.domain.models_old.meters

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MeterSendInfo(
    val meterIndicationDate: MeterIndicationDate?,
    val isAbleToSendMeterValues: Boolean,
    val willBeCountForPeriod: Period?,
    val isValueSentForCurrentPeriod: Boolean?,
    val isInAllowedPeriod: Boolean,
    val isAutomaticModeOnly: Boolean,
    val inputDescription: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object is written only after a presence flag of 1, so the reader has to check
        // that flag before it calls MeterIndicationDate.CREATOR.
        if (meterIndicationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meterIndicationDate.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isAbleToSendMeterValues) 1 else 0)
        if (willBeCountForPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            willBeCountForPeriod.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes two ints so that all three states survive. For example, false
        // is written as 1 then 0, and null is a single 0.
        if (isValueSentForCurrentPeriod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isValueSentForCurrentPeriod) 1 else 0)
        }
        parcel.writeInt(if (isInAllowedPeriod) 1 else 0)
        parcel.writeInt(if (isAutomaticModeOnly) 1 else 0)
        // writeString accepts null and readString gives it back, so this field needs no presence
        // flag.
        parcel.writeString(inputDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeterSendInfo> {
        override fun createFromParcel(parcel: Parcel): MeterSendInfo {
            // The arguments are evaluated left to right. This matches both the positional
            // constructor order and the write order, so reordering the constructor parameters
            // would read the wrong values.
            return MeterSendInfo(
                if (parcel.readInt() == 0) null else MeterIndicationDate.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<Period>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MeterSendInfo?> {
            return arrayOfNulls(size)
        }
    }
}
