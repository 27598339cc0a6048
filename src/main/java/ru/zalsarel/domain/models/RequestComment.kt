/*
 * Makes RequestComment Parcelable by hand. writeToParcel writes the eleven properties in
 * declaration order, and the secondary constructor reads them back in that same order. Eight
 * nullable properties go through writeFlagged, which writes a 0 flag for null or a 1 flag followed
 * by the value. creationDate and message use writeString, which encodes null itself, so they carry
 * no flag. Reordering or adding a property requires the same change on both sides.
 */
package ru.zalsarel.domain.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * A chat comment. cacheId is the local database key; isSynchronized is false until the server has
 * the comment.
 */
data class RequestComment(
    val commentId: Long? = null,
    val ticketId: Long? = null,
    val creationDate: String? = null,
    val message: String? = null,
    val author: Author? = null,
    val files: List<AttachedFile>? = null,
    val myComment: Boolean? = null,
    val isSynchronized: Boolean? = null,
    val cacheId: Long? = null,
    val isNewIncomeMessage: Boolean = false,
    val isIncomeMessageIsMine: Boolean? = null): Parcelable {
    /**
     * Reads must match writeToParcel exactly: a 0/1 flag before each nullable field.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readLong(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else parcel.createTypedArrayList(parcelableCreator<AttachedFile>()),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // commentId 7 is written as int 1 then long 7; a null commentId is written as a single int
        // 0.
        writeFlagged(out, commentId) { out.writeLong(it) }
        writeFlagged(out, ticketId) { out.writeLong(it) }
        // No flag here, unlike the surrounding fields: readString in the constructor returns the
        // null as written.
        out.writeString(creationDate)
        out.writeString(message)
        // Writes Author's fields inline rather than through writeParcelable, which is why the
        // constructor reads them with Author.CREATOR.createFromParcel.
        writeFlagged(out, author) { it.writeToParcel(out, flags) }
        // writeTypedList pairs with createTypedArrayList in the constructor, which rebuilds the
        // list as an ArrayList.
        writeFlagged(out, files) { out.writeTypedList(it) }
        // Booleans travel as ints after their flag: true becomes 1 and 1 then reads back as true,
        // since the constructor tests != 0.
        writeFlagged(out, myComment) { out.writeInt(if(it) 1 else 0) }
        writeFlagged(out, isSynchronized) { out.writeInt(if(it) 1 else 0) }
        writeFlagged(out, cacheId) { out.writeLong(it) }
        // Not nullable, so it is written as a bare 1 or 0 with no flag.
        out.writeInt(if(isNewIncomeMessage) 1 else 0)
        writeFlagged(out, isIncomeMessageIsMine) { out.writeInt(if(it) 1 else 0) }
    }

    private inline fun <T> writeFlagged(out: Parcel, value: T?, write: (T) -> Unit) {
        // The 0 or 1 flag written here is what the constructor's readInt() == 0 test reads back
        // first.
        if(value == null) out.writeInt(0)
        else{
            out.writeInt(1)
            write(value)
        }
    }

    /**
     * Returns 0, reporting no special objects such as file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion named CREATOR as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RequestComment> {
        override fun createFromParcel(parcel: Parcel): RequestComment {
            return RequestComment(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RequestComment?> {
            return arrayOfNulls(size)
        }
    }
}
