/*
 * Holds a car's details and implements Parcelable by hand so it can be passed between Android
 * components. writeToParcel and CREATOR.createFromParcel must use the same field order: id,
 * number, regularNumber, blocked, model, color. Changing one side without the other shifts every
 * later field.
 */
package ru.velrefen.modern.data.model

import android.os.Parcel
import android.os.Parcelable

data class CarData(
    var id: Long? = null,
    var number: String? = null,
    var regularNumber: Boolean = false,
    var blocked: Boolean? = null,
    var model: String? = null,
    var color: String? = null,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        id?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: out.writeInt(0)
        out.writeString(number)
        // regularNumber is non-null, so it is written as a bare 0 or 1 with no presence flag.
        out.writeInt((if (regularNumber) 1 else 0))
        blocked?.let {
            out.writeInt(1)
            // When blocked is set it takes two ints: true writes 1 then 1, and false writes 1 then
            // 0. Null writes a single 0.
            out.writeInt((if (it) 1 else 0))
        } ?: out.writeInt(0)
        out.writeString(model)
        out.writeString(color)
    }

    companion object CREATOR : Parcelable.Creator<CarData> {

        /**
         * Arguments are evaluated left to right, so each read takes the next value in write order.
         */
        override fun createFromParcel(parcel: Parcel): CarData = CarData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CarData?> = arrayOfNulls(size)

    }

}
