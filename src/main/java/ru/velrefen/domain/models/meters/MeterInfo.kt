/*
 * Pairs a meter with its send info and parcels them back to back with no markers between them, so
 * createFromParcel must read the Meter first and then the MeterSendInfo.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MeterInfo(val meter: Meter, val valueSendInfo: MeterSendInfo) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        meter.writeToParcel(dest, flags)
        valueSendInfo.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MeterInfo> {
        override fun createFromParcel(source: Parcel): MeterInfo {
            // The Meter creator comes from the kotlinx.parcelize parcelableCreator lookup instead
            // of a companion reference.
            return MeterInfo(parcelableCreator<Meter>().createFromParcel(source), MeterSendInfo.createFromParcel(source))
        }

        override fun newArray(size: Int): Array<out MeterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
