/*
 * Holds the receiver block's visibility and its name and phone validation flags, stored in a
 * Parcel as four ints.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.receiver_fragment

import android.os.Parcel
import android.os.Parcelable

data class ReceiverFragmentState(
    val isVisible: Boolean = false,
    val isReceiverShown: Boolean = false,
    val isNameError: Boolean = false,
    val isPhoneError: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 or 0 in declaration order. For example, with only isVisible
        // and isNameError set, the Parcel holds 1, 0, 1, 0.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isReceiverShown) 1 else 0)
        parcel.writeInt(if (isNameError) 1 else 0)
        parcel.writeInt(if (isPhoneError) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiverFragmentState> {
            override fun createFromParcel(parcel: Parcel): ReceiverFragmentState {
                // The arguments are positional, so these reads must stay in the same order as the
                // writes. Any nonzero int restores true.
                return ReceiverFragmentState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<ReceiverFragmentState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
