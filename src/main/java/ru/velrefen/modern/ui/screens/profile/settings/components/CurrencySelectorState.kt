/*
 * Models a currency selector that is either hidden or shown, so it can be passed through an
 * Android Parcel. When shown, it carries a map from currency strings to ints and an optional
 * current currency. Each case's writeToParcel and its Creator must write and read fields in the
 * same order, because any mismatch shifts every later read.
 */
package ru.velrefen.modern.ui.screens.profile.settings.components

import android.os.Parcel
import android.os.Parcelable

sealed class CurrencySelectorState : Parcelable {

    object Gone : CurrencySelectorState() {

        @JvmField
        val CREATOR: Parcelable.Creator<Gone> = Creator()

        class Creator : Parcelable.Creator<Gone> {

            // Reads the placeholder int so the parcel position advances as it did on write, then
            // returns the single shared instance.
            override fun createFromParcel(parcel: Parcel) = Gone.apply { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<Gone>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class Visible(
            val currenciesMap: Map<String, Int>,
            val currentCurrency: String? = null
    ) : CurrencySelectorState() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count goes first so the Creator knows how many key/value pairs to read before
            // the current currency.
            out.writeInt(currenciesMap.size)

            for (entry in currenciesMap) {
                out.writeString(entry.key)
                out.writeInt(entry.value)
            }

            out.writeString(currentCurrency)
        }

        class Creator : Parcelable.Creator<Visible> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Visible {
                val currenciesSize = parcel.readInt()
                // LinkedHashMap restores pairs in the order they were written, and a stored count
                // of 0 gives an empty map.
                val currenciesMap = LinkedHashMap<String?, Int>(currenciesSize)

                for (i in 0 until currenciesSize) {
                    currenciesMap += parcel.readString() to parcel.readInt()
                }

                return Visible(
                        currenciesMap = currenciesMap as Map<String, Int>,
                        currentCurrency = parcel.readString()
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
