/*
 * Holds UI text either as a literal string or as a string resource id with format arguments, and
 * turns it into a String only when a Context is supplied. Both variants write and read their own
 * Parcel layout by hand, and asString picks how to resolve each variant.
 */
package ru.velrefen.core.domain.common

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

sealed class UiText : Parcelable {
    data class DynamicString(val value: String) : UiText() {
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }
        companion object CREATOR : Parcelable.Creator<DynamicString> {
            override fun createFromParcel(parcel: Parcel) = DynamicString(parcel)

            override fun newArray(size: Int): Array<DynamicString?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class StringResource(
        @StringRes val id: Int,
        val args: List<Any> = listOf()
    ) : UiText() {
        /**
         * Reads the layout that writeToParcel produces: the id, then a count, then that many
         * values. A null value makes !! throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            ArrayList<Any>().apply {
                // The count is read once, when the range is built, so each step of the loop reads
                // exactly one value.
                for (i in 0 until parcel.readInt()) {
                    this += parcel.readValue(StringResource::class.java.classLoader)!!
                }
            }
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            // Each arg goes through writeValue, so every arg must be a type Parcel can write, or
            // writing throws.
            parcel.writeInt(args.count())
            args.forEach { parcel.writeValue(it) }
        }

        companion object CREATOR : Parcelable.Creator<StringResource> {
            override fun createFromParcel(parcel: Parcel) = StringResource(parcel)

            override fun newArray(size: Int): Array<StringResource?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(id, *args.toTypedArray())
        }
    }
}
