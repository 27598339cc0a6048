/*
 * Wraps a UAEventType so it can travel in a Parcel, writing only the enum's name and restoring it
 * with valueOf.
 */
package ru.velrefen._legacy.data

import android.os.Parcel
import android.os.Parcelable

class UserActionEvent(val eventType: UAEventType) : Parcelable {

    companion object {

        val UNKNOWN = UserActionEvent(UAEventType.UNKNOWN)

        @JvmField
        val CREATOR: Parcelable.Creator<UserActionEvent> = object : Parcelable.Creator<UserActionEvent> {
            
            // Reading must mirror writeToParcel: a missing string throws on !!, and an
            // unrecognised name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): UserActionEvent = UserActionEvent(
                UAEventType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<UserActionEvent?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "UserActionEvent(eventType=$eventType)"
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventType.name)
    }
}
