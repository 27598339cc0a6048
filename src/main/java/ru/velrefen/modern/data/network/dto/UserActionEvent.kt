/*
 * Wraps a UAEventType so it can travel through an Android Parcel, storing the enum by its name.
 */
package ru.velrefen.modern.data.network.dto

import android.os.Parcel
import android.os.Parcelable

class UserActionEvent(
    val eventType: UAEventType
) : Parcelable {

    override fun toString(): String {
        return "UserActionEvent(eventType=$eventType)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserActionEvent> = Creator()

        val UNKNOWN = UserActionEvent(UAEventType.UNKNOWN)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is written, and createFromParcel reads it back with valueOf, so
        // renaming a constant breaks parcels written under the old name.
        parcel.writeString(eventType.name)
    }

    class Creator : Parcelable.Creator<UserActionEvent> {
        override fun createFromParcel(parcel: Parcel): UserActionEvent =
            UserActionEvent(UAEventType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<UserActionEvent?> = arrayOfNulls(size)
    }
}
