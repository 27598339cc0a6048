/*
 * Holds a nullable SIP server, login and password and implements Parcelable by hand, with CREATOR
 * rebuilding instances through the private Parcel constructor.
 */
package ru.velrefen.modern.features.intercom.domain.model

import android.os.Parcel
import android.os.Parcelable

class SipData(
    val sipServer: String? = null,
    val login: String? = null,
    val password: String? = null
) : Parcelable {
    /**
     * Reads strings in the same order writeToParcel writes them, and reordering either side swaps
     * the fields.
     */
    private constructor(parcel: Parcel) : this(
        sipServer = parcel.readString(),
        login = parcel.readString(),
        password = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(sipServer)
            writeString(login)
            writeString(password)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android's Parcel machinery finds the required creator field.
     */
    companion object CREATOR : Parcelable.Creator<SipData> {
        override fun createFromParcel(parcel: Parcel): SipData {
            return SipData(parcel)
        }

        override fun newArray(size: Int): Array<SipData?> {
            return arrayOfNulls(size)
        }
    }
}
