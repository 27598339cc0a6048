/*
 * Models a locale selector that is either hidden or shown, so it can be stored in and restored
 * from an Android Parcel. When shown, it carries a map from strings to ints and an optional
 * current locale id. The Creator reads the map size, the pairs and then a flagged optional int, in
 * exactly the order writeToParcel emits them.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

import android.os.Parcel
import android.os.Parcelable

sealed class LocaleSelectorState : Parcelable {

    object Gone : LocaleSelectorState() {

        @JvmField
        val CREATOR: Parcelable.Creator<Gone> = Creator()

        class Creator : Parcelable.Creator<Gone> {

            // Reads the placeholder int so the parcel position advances, then returns the shared
            // Gone instance.
            override fun createFromParcel(parcel: Parcel) = Gone.apply { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Gone>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class Visible(
            val localesMap: Map<String, Int>,
            val currentLocaleName: Int? = null
    ) : LocaleSelectorState() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(localesMap.size)

            // Iteration order of the source map decides the order of the pairs in the parcel.
            for (entry in localesMap) {
                out.writeString(entry.key)
                out.writeInt(entry.value)
            }

            // Presence flag, then the value when present
            if (currentLocaleName == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(currentLocaleName)
            }
        }

        class Creator : Parcelable.Creator<Visible> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Visible {
                val localesSize = parcel.readInt()
                // A LinkedHashMap keeps the pairs in written order. The loop runs localesSize
                // times, so a size of 0 leaves the map empty.
                val localesMap = LinkedHashMap<String?, Int>(localesSize)

                for (i in 0 until localesSize) {
                    localesMap += parcel.readString() to parcel.readInt()
                }

                // Named arguments are evaluated in order, so the flag is read only after every
                // pair. A flag of 0 gives null, and otherwise the next int is the id.
                return Visible(
                        localesMap = localesMap as Map<String, Int>,
                        currentLocaleName = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Visible>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Visible> = Creator()
        }
    }
}
