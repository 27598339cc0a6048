/*
 * Describes whether and when a meter's values can be sent, and parcels its six fields by hand.
 * Each nullable field is preceded by a presence int (0 for null, 1 otherwise) and booleans are
 * written as 0 or 1, so writer and reader must keep exactly the same field order.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable

data class MeterSendInfo(
        val meterIndicationDate: MeterIndicationDate?,
        val isAbleToSendMeterValues: Boolean,
        val willBeCountForPeriod: Period?,
        val isValueSentForCurrentPeriod: Boolean?,
        val isInAllowedPeriod: Boolean,
        val isAutomaticModeOnly: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (meterIndicationDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meterIndicationDate.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isAbleToSendMeterValues) 1 else 0)
        if (willBeCountForPeriod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            willBeCountForPeriod.writeToParcel(dest, flags)
        }
        // The nullable Boolean takes a presence marker plus its value, so true is written as 1
        // then 1, false as 1 then 0, and null as a single 0.
        if (isValueSentForCurrentPeriod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isValueSentForCurrentPeriod) 1 else 0)
        }
        dest.writeInt(if (isInAllowedPeriod) 1 else 0)
        dest.writeInt(if (isAutomaticModeOnly) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MeterSendInfo> {
        override fun createFromParcel(source: Parcel): MeterSendInfo {
            // Arguments are evaluated left to right, which keeps each readInt aligned with the
            // write order, and each presence marker decides whether the next object or int is read
            // at all.
            return MeterSendInfo(
                    if (source.readInt() == 0) null else MeterIndicationDate.createFromParcel(source),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else Period.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out MeterSendInfo?> {
            return arrayOfNulls(size)
        }
    }
}
