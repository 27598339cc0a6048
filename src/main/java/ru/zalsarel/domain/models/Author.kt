/*
 * Chat author model with hand-written Parcelable support: each nullable Long is written as a 0/1
 * presence flag, followed by the value when present, and then the name string.
 */
package ru.zalsarel.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Author(
    val id: Long? = null,
    val contactId: Long? = null,
    val name: String? = null): Parcelable {
    /**
     * Reads must mirror the order in writeToParcel exactly: flag then id, flag then contactId,
     * then name. For example, with id=null and contactId=7 the reader sees flag 0, then flag 1 and
     * 7.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(id == null) out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeLong(id)
        }

        if(contactId == null) out.writeInt(0)
        else{
            out.writeInt(1)
            out.writeLong(contactId)
        }

        with(out){
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            return Author(parcel)
        }

        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
