/*
 * Record with an optional id, number, model, color and blocking state. It is read from JSON, where
 * the key regularNumber fills isRegularNumber. It is parceled by hand through the Parcel
 * constructor and writeToParcel, which must keep the same field order.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransportServerModel constructor(
    val id: Long? = null,
    val number: String? = null,
    @SerializedName("regularNumber")
    val isRegularNumber: Boolean? = null,
    val model: String? = null,
    val color: String? = null,
    val isBlocked: Boolean? = null,
    val blockingReason: String? = null
) : Parcelable {

    /**
     * Reads fields in writeToParcel order. Before each nullable Long or Boolean comes an int flag.
     * A flag of 0 means null, and nothing more is read for that field; any other flag means the
     * value follows. A Boolean is stored as an int where nonzero means true, so isBlocked = false
     * is written as 1 then 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.takeIf { it.readInt() != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(number)
        if (isRegularNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRegularNumber) 1 else 0)
        }
        parcel.writeString(model)
        parcel.writeString(color)
        if (isBlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBlocked) 1 else 0)
        }
        parcel.writeString(blockingReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android looks for.
     */
    companion object CREATOR : Parcelable.Creator<TransportServerModel> {
        override fun createFromParcel(parcel: Parcel): TransportServerModel {
            return TransportServerModel(parcel)
        }

        override fun newArray(size: Int): Array<TransportServerModel?> {
            return arrayOfNulls(size)
        }
    }
}
