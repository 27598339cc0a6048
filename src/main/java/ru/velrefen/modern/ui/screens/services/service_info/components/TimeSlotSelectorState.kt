/*
 * Models the state of a time-slot selector as a Parcelable sealed hierarchy that can be saved and
 * restored. Visible and Gone get generated parceling, while VisibleItems holds the options and the
 * chosen one and parcels itself by hand.
 */
package ru.velrefen.modern.ui.screens.services.service_info.components

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TimeSlotSelectorState : Parcelable {
    @Parcelize
    data object Visible : TimeSlotSelectorState()

    @Parcelize
    data object Gone : TimeSlotSelectorState()

    data class VisibleItems(
        val items: List<String>,
        val currentItem: String
    ) : TimeSlotSelectorState() {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<VisibleItems> =
                object : Parcelable.Creator<VisibleItems> {
                    // A parcel that lacks either value makes the !! throw instead of yielding a
                    // partial object.
                    override fun createFromParcel(parcel: Parcel): VisibleItems {
                        return VisibleItems(
                            items = parcel.createStringArrayList()!!,
                            currentItem = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<VisibleItems?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * createFromParcel reads the list first and the string second, so both methods must change
         * together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(items)
            parcel.writeString(currentItem)
        }
    }
}
