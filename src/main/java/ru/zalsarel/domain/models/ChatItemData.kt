/*
 * Sealed model for chat list rows, either a comment row or a date separator, each with manual
 * Parcelable code. Nullable fields use an int presence flag. Each constructor that reads a Parcel
 * must consume fields in the same order as its writeToParcel emits them.
 */
package ru.zalsarel.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.zalsarel.utils.UiText

sealed class ChatItemData : Parcelable {

    data class RequestCommentChatItemData(val requestComment: RequestComment? = null,
                                          val isAllCornersRounded: Boolean = false,
                                          val isNewComment: Boolean = false,
                                          val isIncomeMessageIsMine: Boolean? = null) : ChatItemData() {
        /**
         * isIncomeMessageIsMine takes two ints: a presence flag, then 1 or 0 for the value, which
         * gives null, true or false.
         */
        constructor(parcel: Parcel) : this(
            if(parcel.readInt() == 0) null else RequestComment.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt() != 0) {
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if(requestComment == null) out.writeInt(0)
            else{
                out.writeInt(1)
                // The nested comment writes itself inline, so the next boolean starts right after
                // its data. The call to RequestComment.CREATOR when reading must consume exactly
                // what this writes.
                requestComment.writeToParcel(out, flags)
            }
            out.writeInt(if(isAllCornersRounded) 1 else 0)
            out.writeInt(if(isNewComment) 1 else 0)
            if(isIncomeMessageIsMine == null) out.writeInt(0)
            else{
                out.writeInt(1)
                out.writeInt(if(isIncomeMessageIsMine) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RequestCommentChatItemData> {
            override fun createFromParcel(parcel: Parcel): RequestCommentChatItemData {
                return RequestCommentChatItemData(parcel)
            }

            override fun newArray(size: Int): Array<RequestCommentChatItemData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class DateChatItemData(val key: Date, val date: UiText? = null) : ChatItemData() {
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Date,
            parcel.readParcelable(DateChatItemData::class.java.classLoader)) {
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeSerializable(key)
                writeParcelable(date, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DateChatItemData> {
            override fun createFromParcel(parcel: Parcel): DateChatItemData {
                return DateChatItemData(parcel)
            }

            override fun newArray(size: Int): Array<DateChatItemData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
