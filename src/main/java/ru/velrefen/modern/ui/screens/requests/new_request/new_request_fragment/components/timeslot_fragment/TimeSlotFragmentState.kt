/*
 * Describes the time slot block as hidden, loading, or loaded with date text, time text and an
 * error flag, in a sealed Parcelable hierarchy where each subtype supplies its own CREATOR. In
 * every subtype, reads must mirror writes exactly.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.timeslot_fragment

import android.os.Parcel
import android.os.Parcelable

sealed class TimeSlotFragmentState : Parcelable {
    object Gone : TimeSlotFragmentState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Gone> {
            override fun createFromParcel(parcel: Parcel): Gone {
                // This reads the placeholder 1 that writeToParcel wrote and returns the shared
                // singleton instead of a new object.
                parcel.readInt()
                return Gone
            }

            override fun newArray(size: Int) = arrayOfNulls<Gone>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Loading : TimeSlotFragmentState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int) = arrayOfNulls<Loading>(size)
        }
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Loaded is a data class, so value equality and copy() are available. Both texts default to
     * empty strings when only isError is given.
     */
    data class Loaded(
        val isError: Boolean,
        val dateText: String = "",
        val timeText: String = "",
    ) : TimeSlotFragmentState() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isError) 1 else 0)
            parcel.writeString(dateText)
            parcel.writeString(timeText)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Loaded> {
                // The flag comes first here, which is the reverse of the description state's
                // order. For Loaded(false, "a", "b") the Parcel holds 0, "a", "b", and the !!
                // holds because both texts are non-null when written.
                override fun createFromParcel(parcel: Parcel): Loaded {
                    return Loaded(parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Loaded?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
