/*
 * Carries one car's fields and writes them into an Android Parcel and back. writeToParcel and
 * CREATOR must handle the same fields in the same order, and each nullable number is preceded by
 * an int presence flag.
 */
package ru.velrefen.data.model

import android.os.Parcel
import android.os.Parcelable

data class CarData(
    val id: Long? = null,
    val number: String? = null,
    val regularNumber: Boolean = false,
    val blocked: Boolean? = null,
    val model: String? = null,
    val color: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes 0 for a null id, or 1 followed by the long, so the reader knows whether a
            // long follows.
            if (id == null) writeInt(0) else {
                writeInt(1); writeLong(id)
            }
            writeString(number)
            writeInt(if (regularNumber) 1 else 0)
            // A present blocked takes two ints, flag 1 then 1 or 0: false becomes 1,0, and null is
            // just 0.
            if (blocked == null) writeInt(0) else {
                writeInt(1); writeInt(if (blocked) 1 else 0)
            }
            writeString(model)
            writeString(color)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CarData> = object : Parcelable.Creator<CarData> {
            override fun createFromParcel(source: Parcel): CarData = with(source) {
                // Arguments are read by position in the write order above, so any change there
                // must be repeated here.
                CarData(
                    if (readInt() == 0) null else readLong(),
                    readString(),
                    (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<CarData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
