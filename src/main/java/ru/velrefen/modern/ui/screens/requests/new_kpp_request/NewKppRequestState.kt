/*
 * Immutable screen state holding optional user data, display strings, a request id and three
 * flags, made Parcelable by hand. writeToParcel and createFromParcel must match field by field,
 * with the same order and the same encodings.
 */
package ru.velrefen.modern.ui.screens.requests.new_kpp_request

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.data.model.User

data class NewKppRequestState(
    val showUserData: User? = null,
    val showDescription: String = "",
    val showServiceName: String = "",
    val requestCreatedText: String = "",
    val requestCreatedReturnButton: String = "",
    val requestId: Long = -1L,
    val isShowSuccessRequestDialog: Boolean = false,
    val isShowError: Boolean = false,
    val isLoading: Boolean = true,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag tells whether user data follows
        if (showUserData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // User writes itself in place, and reading restores it through User.CREATOR right
            // after the flag.
            showUserData.writeToParcel(out, flags)
        }
        out.writeString(showDescription)
        out.writeString(showServiceName)
        out.writeString(requestCreatedText)
        out.writeString(requestCreatedReturnButton)
        out.writeLong(requestId)
        // Booleans are written as 1 or 0, and reading treats any non-zero int as true.
        out.writeInt(if (isShowSuccessRequestDialog) 1 else 0)
        out.writeInt(if (isShowError) 1 else 0)
        out.writeInt(if (isLoading) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<NewKppRequestState> {
        override fun createFromParcel(parcel: Parcel) = NewKppRequestState(
            if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Supplies a null-filled array for the framework to populate.
         */
        override fun newArray(size: Int): Array<NewKppRequestState?> =
            arrayOfNulls(size)
    }
}
