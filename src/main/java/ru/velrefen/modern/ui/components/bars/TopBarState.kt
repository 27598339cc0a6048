/*
 * Represents the top bar as either loading or showing text; each case writes itself to a Parcel,
 * and its CREATOR reads back exactly those values in the same order.
 */
package ru.velrefen.modern.ui.components.bars

import android.os.Parcel
import android.os.Parcelable

sealed class TopBarState : Parcelable {
    object Loading : TopBarState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one int that createFromParcel reads and discards, so the parcel position
            // matches on both sides.
            parcel.writeInt(1)
        }

        /**
         * JvmField exposes CREATOR as a static field on Loading, where Android looks for it.
         */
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

    data class Loaded(val text: String) : TopBarState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        companion object CREATOR : Parcelable.Creator<Loaded> {
            override fun createFromParcel(parcel: Parcel): Loaded {
                // If the string read back is null, the !! operator throws a NullPointerException.
                return Loaded(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Loaded?> {
                return arrayOfNulls(size)
            }
        }
    }
}
