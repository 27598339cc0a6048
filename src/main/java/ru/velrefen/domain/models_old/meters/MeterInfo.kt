/*
 * Bundles a meter with its send info and an optional attorney ticket, and parcels them in that
 * fixed order. Each part is written by its own writeToParcel and read back by its own CREATOR, so
 * the three must stay in the same sequence on both sides.
 */
package ru.velrefen.domain.models_old.meters

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.model.meters.Meter
import ru.velrefen.domain.model.meters.MeterTicketToAttorneyInfo

data class MeterInfo(
    val meter: Meter,
    val valueSendInfo: MeterSendInfo,
    val ticketToAttorneyInfo: MeterTicketToAttorneyInfo? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            meter.writeToParcel(this, flags)
            valueSendInfo.writeToParcel(this, flags)
            // An int flag tells the reader whether ticket data follows: 0 means null and 1 means
            // present.
            if (ticketToAttorneyInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ticketToAttorneyInfo.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MeterInfo> {
            override fun createFromParcel(parcel: Parcel): MeterInfo {
                return with(parcel) {
                    MeterInfo(
                        meter = Meter.CREATOR.createFromParcel(this),
                        valueSendInfo = MeterSendInfo.CREATOR.createFromParcel(this),
                        ticketToAttorneyInfo = when (readInt() == 0) {
                            true -> null
                            false -> MeterTicketToAttorneyInfo.CREATOR.createFromParcel(this)
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<MeterInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
