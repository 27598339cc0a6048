/*
 * Holds five on/off flags for the message bar and makes them Parcelable, so they can be written to
 * and restored from a Parcel. Each flag travels as one int, 1 for true and 0 for false, in a fixed
 * order.
 */
package ru.zalsarel.ui.screens.chat.components.messagebarfragment

import android.os.Parcel
import android.os.Parcelable

data class MessageBarFragmentState(
    val isLoading: Boolean = true,
    val isDisabled: Boolean = false,
    val isSendButtonEnabled: Boolean = false,
    val isAttachButtonEnabled: Boolean = true,
    val isDimmed: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        // Zero means no special contents such as file descriptors are packed into the parcel.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, so a new flag has to be
        // added at the same position in both.
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (isDisabled) 1 else 0)
        parcel.writeInt(if (isSendButtonEnabled) 1 else 0)
        parcel.writeInt(if (isAttachButtonEnabled) 1 else 0)
        parcel.writeInt(if (isDimmed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MessageBarFragmentState> {
        override fun createFromParcel(parcel: Parcel): MessageBarFragmentState {
            // Arguments are evaluated top to bottom, so each readInt consumes the next flag in
            // write order. Any nonzero value reads back as true.
            return MessageBarFragmentState(
                isLoading = parcel.readInt() != 0,
                isDisabled = parcel.readInt() != 0,
                isSendButtonEnabled = parcel.readInt() != 0,
                isAttachButtonEnabled = parcel.readInt() != 0,
                isDimmed = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MessageBarFragmentState?> {
            return arrayOfNulls(size)
        }
    }
}
