/*
 * Models the comments list screen as one of three Parcelable states: Loading, Loaded with a list
 * of comments, or Gone. Each variant writes itself to a Parcel and has its own CREATOR that reads
 * it back. The two object variants write one int and ignore its value on reading, returning their
 * singleton. Loaded writes the comment count and then each comment, so its reader must consume
 * them in that same order.
 */
package ru.velrefen.modern.ui.screens.news.newsdetails.components.newscommentslist

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models_old.AdvertComment

sealed class NewsCommentsListFragmentState : Parcelable {

    object Loading : NewsCommentsListFragmentState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(`in`: Parcel): Loading {
                // The int is read only to move past what writeToParcel wrote. Its value is
                // discarded and the shared singleton is returned.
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

    data class Loaded(val comments: List<AdvertComment>) : NewsCommentsListFragmentState() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Loaded> = object : Parcelable.Creator<Loaded> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(`in`: Parcel): Loaded {
                    // The count comes first and sets how many comments follow. For example, a
                    // stored 3 leads to three readParcelable calls.
                    val commentsSize = `in`.readInt()
                    val comments = mutableListOf<AdvertComment?>().apply {
                        for (i in 0 until commentsSize) {
                            add(`in`.readParcelable<AdvertComment>(Loaded::class.java.classLoader))
                        }
                    }
                    return Loaded(comments as List<AdvertComment>)
                }

                override fun newArray(size: Int): Array<Loaded?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The size must precede the comments so the reader knows when to stop. An empty list
            // writes only 0.
            dest.writeInt(comments.size)
            for (comment in comments) {
                dest.writeParcelable(comment, flags)
            }
        }
    }

    object Gone : NewsCommentsListFragmentState() {
        @JvmField
        val CREATOR: Parcelable.Creator<Gone> = object : Parcelable.Creator<Gone> {
            override fun createFromParcel(`in`: Parcel): Gone {
                // Gone writes the same int as Loading, so only the CREATOR used decides which
                // singleton comes back.
                `in`.readInt()
                return Gone
            }

            override fun newArray(size: Int): Array<Gone?> {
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
}
