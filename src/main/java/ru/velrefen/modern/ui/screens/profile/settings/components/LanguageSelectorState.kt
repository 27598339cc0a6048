/*
 * Models a language selector that is either hidden or shown, and lets either state cross an
 * Android Parcel. When shown, it holds a map from strings to ints and an optional current language
 * id. Writes and reads follow the same sequence: map size, the pairs, then the optional value.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

import android.os.Parcel
import android.os.Parcelable

sealed class LanguageSelectorState : Parcelable {

    object Gone : LanguageSelectorState() {

        @JvmField
        val CREATOR: Parcelable.Creator<Gone> = Creator()

        class Creator : Parcelable.Creator<Gone> {

            // Consumes the int written by writeToParcel so later reads from the same parcel stay
            // aligned, then returns the singleton.
            override fun createFromParcel(parcel: Parcel) = Gone.apply { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Gone>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class Visible(
            val languagesMap: Map<String, Int>,
            val currentLanguage: Int? = null
    ) : LanguageSelectorState() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(languagesMap.size)

            // Each entry is written key then value, and the Creator reads them back in that same
            // order.
            for (entry in languagesMap) {
                out.writeString(entry.key)
                out.writeInt(entry.value)
            }

            // Presence flag, then the value when present
            if (currentLanguage == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(currentLanguage)
            }
        }

        class Creator : Parcelable.Creator<Visible> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Visible {
                val languagesSize = parcel.readInt()
                // Keys are read as nullable and the finished map is cast to Map<String, Int>
                // without copying. Insertion order matches the write order.
                val languagesMap = LinkedHashMap<String?, Int>(languagesSize)

                for (i in 0 until languagesSize) {
                    languagesMap += parcel.readString() to parcel.readInt()
                }

                // The map arguments are read before the flag. A stored 0 gives null, while a 1 is
                // followed by the id, so a language of 7 arrives as 1 then 7.
                return Visible(
                        languagesMap = languagesMap as Map<String, Int>,
                        currentLanguage = if (parcel.readInt() == 0) null else parcel.readInt()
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
