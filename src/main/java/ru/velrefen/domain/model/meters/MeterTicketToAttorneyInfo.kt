/*
 * Pairs an optional service id with an optional ticket status. Both fields are parcelled behind an
 * int presence flag, so the reader and writer must keep the same order. The status travels as its
 * enum name.
 */
package ru.velrefen.domain.model.meters

import android.os.Parcel
import android.os.Parcelable

data class MeterTicketToAttorneyInfo(
    val serviceId: Long?,
    val status: TicketToAttorneyStatus?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) TicketToAttorneyStatus.valueOf(parcel.readString()!!) else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone marks a null id. Otherwise a 1 is followed by the long value.
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serviceId)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<MeterTicketToAttorneyInfo> {
        override fun createFromParcel(parcel: Parcel): MeterTicketToAttorneyInfo {
            return MeterTicketToAttorneyInfo(parcel)
        }

        override fun newArray(size: Int): Array<MeterTicketToAttorneyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
