/*
 * Represents the two-factor authentication settings screen as loading, error or loaded
 * confirmation data, each of which can be flattened into and rebuilt from a Parcel. Loading and
 * Error write one marker int that their CREATOR reads back before returning the singleton. Success
 * writes three flags and two strings, and reader and writer must keep the same field order.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

import android.os.Parcel
import android.os.Parcelable

sealed class SecondFactorAuthScreenState : Parcelable {

    object Loading : SecondFactorAuthScreenState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This marker int keeps the layout matched with the CREATOR, which reads it and
            // returns this singleton.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Error : SecondFactorAuthScreenState() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Same single-marker layout as Loading, with the same value written.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Error> = object : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                parcel.readInt()
                return Error
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The defaults describe a fully confirmed state with empty contact strings; they apply only
     * when the object is built directly, because the CREATOR always passes all five fields.
     */
    data class Success(
        val phoneConfirmed: Boolean = true,
        val emailConfirmed: Boolean = true,
        val otpConfirmed: Boolean = true,
        val phoneNumber: String? = "",
        val email: String? = "",
    ) : SecondFactorAuthScreenState(), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are stored as ints, 1 for true and 0 for false, so Success() with all
            // defaults writes 1, 1, 1 followed by two empty strings.
            parcel.writeInt(if (phoneConfirmed) 1 else 0)
            parcel.writeInt(if (emailConfirmed) 1 else 0)
            parcel.writeInt(if (otpConfirmed) 1 else 0)
            // writeString accepts null and readString gives null back, so the nullable contact
            // fields survive the round trip without a separate presence flag.
            parcel.writeString(phoneNumber)
            parcel.writeString(email)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Success> =
                object : Parcelable.Creator<Success> {
                    override fun createFromParcel(parcel: Parcel): Success {
                        // The field order must match writeToParcel exactly, since the parcel
                        // carries no names; any nonzero int is read as true.
                        return Success(
                            phoneConfirmed = parcel.readInt() != 0,
                            emailConfirmed = parcel.readInt() != 0,
                            otpConfirmed = parcel.readInt() != 0,
                            phoneNumber = parcel.readString(),
                            email = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Success?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

}
