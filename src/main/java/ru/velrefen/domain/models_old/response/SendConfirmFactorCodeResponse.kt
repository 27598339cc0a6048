/*
 * Carries the result of sending a confirmation code and writes it to a Parcel by hand.
 * writeToParcel and createFromParcel must keep the same order: a presence flag, then the status
 * name if present, then the seconds count, then the destination.
 */
package ru.velrefen.domain.models_old.response

import android.os.Parcel
import android.os.Parcelable

import ru.velrefen.data.model.registration.SendConfirmationCodeResponse

class SendConfirmFactorCodeResponse(
    val status: SendConfirmationCodeResponse.Status?,
    val secondsToNextCode: Int,
    val destination: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 marker tells the reader whether a status name string follows.
        if (this.status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeInt(secondsToNextCode)
        parcel.writeString(destination)
    }

    companion object CREATOR : Parcelable.Creator<SendConfirmFactorCodeResponse> {
        override fun createFromParcel(parcel: Parcel) : SendConfirmFactorCodeResponse {
            // Arguments are read left to right in write order, and valueOf throws if the stored
            // name is not a Status constant.
            return SendConfirmFactorCodeResponse(
                if (parcel.readInt() == 0) null else SendConfirmationCodeResponse.Status.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int) : Array<SendConfirmFactorCodeResponse?> =
            arrayOfNulls(size)
    }
}
