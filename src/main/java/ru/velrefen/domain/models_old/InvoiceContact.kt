/*
 * Parcelable holder for an optional InvoiceBasicConfigurationItem, nested inside InvoiceClient. It
 * uses the same flag-then-payload layout as its parent, so both write and read paths must stay
 * symmetrical.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable

data class InvoiceContact(
    val basicConfigurationItem: InvoiceBasicConfigurationItem?
) : Parcelable {
    /**
     * Reads the presence int first. The item's bytes only follow when the flag is non-zero,
     * because writeToParcel skips them for null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else InvoiceBasicConfigurationItem.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (basicConfigurationItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested item writes into the same parcel right after the flag, passing flags
            // through unchanged.
            basicConfigurationItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceContact> {
            override fun createFromParcel(parcel: Parcel): InvoiceContact {
                return InvoiceContact(parcel)
            }

            override fun newArray(size: Int): Array<InvoiceContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}
