/*
 * Models the description block as hidden, loading, or loaded with text and an error flag, so the
 * state can be saved and restored through a Parcel. Each subtype has its own CREATOR, and each
 * createFromParcel must read exactly what the matching writeToParcel wrote, in the same order.
 */
package ru.velrefen.modern.ui.screens.requests.new_request.new_request_fragment.components.description_fragment

import android.os.Parcel
import android.os.Parcelable

sealed class DescriptionFragmentState : Parcelable {
    object Gone : DescriptionFragmentState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Gone> {
            override fun createFromParcel(parcel: Parcel): Gone {
                // This reads back the placeholder int that writeToParcel wrote, which keeps the
                // Parcel position in step, and returns the shared singleton so == and is checks
                // still hold after a restore.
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

    object Loading : DescriptionFragmentState() {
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
     * Loaded is not a data class, so two values with the same text and flag are not equal under
     * ==.
     */
    class Loaded(val description: String, val isError: Boolean) : DescriptionFragmentState() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            parcel.writeInt(if (isError) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Loaded> {
                override fun createFromParcel(parcel: Parcel): Loaded {
                    // It reads the string and then the int, in write order. The !! holds because
                    // description is a non-null String when written.
                    return Loaded(
                        parcel.readString()!!,
                        parcel.readInt() != 0)
                }

                override fun newArray(size: Int) = arrayOfNulls<Loaded>(size)
            }
        }
    }
}
