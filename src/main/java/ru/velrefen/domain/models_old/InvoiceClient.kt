/*
 * Lets an invoice's optional InvoiceContact travel through an Android Parcel. The parcel
 * constructor must read in the same order writeToParcel writes, and CREATOR is what Android calls
 * to rebuild instances.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

data class InvoiceClient(
    val contact: InvoiceContact?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else InvoiceContact.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag, 0 for null and 1 for present, tells the constructor whether to
        // delegate to InvoiceContact.CREATOR or return null without reading further.
        if (contact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contact.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceClient> {
            override fun createFromParcel(parcel: Parcel): InvoiceClient {
                return InvoiceClient(parcel)
            }

            override fun newArray(size: Int): Array<InvoiceClient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
