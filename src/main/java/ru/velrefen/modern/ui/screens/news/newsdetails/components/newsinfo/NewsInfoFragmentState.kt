/*
 * Models the news info screen as a Parcelable sealed type with two variants. Loading is a
 * singleton; Loaded holds five optional text fields. Loading writes a single int, and its reader
 * discards that int. Loaded writes its five strings in declaration order, and its CREATOR reads
 * them back by position in the same order.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newsinfo

import android.os.Parcel
import android.os.Parcelable

sealed class NewsInfoFragmentState : Parcelable {

    object Loading : NewsInfoFragmentState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(`in`: Parcel): Loading {
                // The int is read only to stay in step with writeToParcel. Its value is not
                // checked.
                `in`.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Loaded(
        val title: String? = null,
        val imageUrl: String? = null,
        val categoryName: String? = null,
        val postDate: String? = null,
        val description: String? = null
    ) : NewsInfoFragmentState() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel strings are read back by position, so this order must match the read order in
         * CREATOR. Swapping two writes would, for example, put the title into imageUrl. Null
         * fields are written as null, so an all-null Loaded() round-trips unchanged.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(imageUrl)
            dest.writeString(categoryName)
            dest.writeString(postDate)
            dest.writeString(description)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Loaded> = object : Parcelable.Creator<Loaded> {
                override fun createFromParcel(`in`: Parcel): Loaded {
                    // The five reads fill the constructor by position: title, imageUrl,
                    // categoryName, postDate, description.
                    return Loaded(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Loaded?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
