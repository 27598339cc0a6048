/*
 * Holds an optional configuration id and parcels it as an int presence flag, followed by the long
 * only when the id is present, so a null id survives the round trip.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

data class InvoiceBasicConfigurationItem(
    var id: Long?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes only 0, while id 5 writes 1 and then 5.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceBasicConfigurationItem> = object : Parcelable.Creator<InvoiceBasicConfigurationItem> {
            override fun createFromParcel(parcel: Parcel) : InvoiceBasicConfigurationItem {
                // The flag must be read before the long, matching writeToParcel, so a 0 flag
                // yields a null id without consuming another value.
                val id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                return InvoiceBasicConfigurationItem(id)
            }

            override fun newArray(size: Int): Array<InvoiceBasicConfigurationItem?> = arrayOfNulls(size)
        }
    }
}
