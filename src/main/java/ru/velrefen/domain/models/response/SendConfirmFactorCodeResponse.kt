/*
 * Carries the result of sending a confirmation code as a Parcelable. writeToParcel writes the
 * fields in order, and the Parcel constructor reads them back in that same order.
 */
package ru.velrefen.domain.models.response

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.data.network.dto.registration.SendConfirmationCodeResponse

data class SendConfirmFactorCodeResponse(
    val status: SendConfirmationCodeResponse.Status?,
    val secondsToNextCode: Int,
    val destination: String?
) : Parcelable {

    /**
     * A leading 0 gives a null status, and no name is read for it; any other value makes valueOf
     * read the name, which throws if the enum has no such constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else
             SendConfirmationCodeResponse.Status.valueOf(parcel.readString()!!) },
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int flag comes before the optional enum name so that a null status survives the
        // round trip.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeInt(secondsToNextCode)
        parcel.writeString(destination)
    }

    override fun describeContents(): Int = 0

    /**
     * Exposes the Parcel constructor through the CREATOR that Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SendConfirmFactorCodeResponse> {
        override fun createFromParcel(parcel: Parcel): SendConfirmFactorCodeResponse {
            return SendConfirmFactorCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<SendConfirmFactorCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
