/*
 * Holds a service id and a ticket status read by Gson, and writes them to an Android Parcel and
 * reads them back, with writeToParcel and the Parcel constructor sharing one field order.
 */
package ru.velrefen.data.model.meters

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.velrefen.domain.model.meters.TicketToAttorneyStatus

data class MeterTicketToAttorneyInfoDto(
    @SerializedName("serviceId")
    val serviceId: Long?,
    @SerializedName("status")
    val status: TicketToAttorneyStatus?
): Parcelable {
    /**
     * Reads fields in writeToParcel's order: for each field, a flag int where 0 means null, then
     * the value. The status is rebuilt by enum name with valueOf, which throws on an unknown name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else TicketToAttorneyStatus.valueOf(parcel.readString()!!)
    ) {
    }

    /**
     * Each field is written as 1 followed by its value, or as a single 0 for null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeterTicketToAttorneyInfoDto> {
        override fun createFromParcel(parcel: Parcel): MeterTicketToAttorneyInfoDto {
            return MeterTicketToAttorneyInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<MeterTicketToAttorneyInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
