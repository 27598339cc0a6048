/*
 * Parcelable category model whose identity rests on id alone: equals and hashCode look only at id,
 * and writeToParcel and createFromParcel mirror each other field by field. Nullable values travel
 * behind a presence flag, so null survives the round trip.
 */
package ru.velrefen.modern.domain.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models.AttachedFile

private const val FAKE_ID = -1L

data class AdvertCategory(
    var id: Long? = null,
    var name: String? = null,
    var visibility: String? = null,
    val visibilityMessage: String? = null,
    val order: Int? = -1,
    val showMessage: Boolean? = false,
    val selected: Boolean? = false,
    val file: AttachedFile? = null
) : Parcelable {

    /**
     * Builds a placeholder category with visibility ALL. Every category made this way gets id -1,
     * so any two of them compare equal.
     */
    constructor(name: String) : this() {
        this.id = FAKE_ID
        this.visibility = "ALL"
        this.name = name
    }

    /**
     * Matches visibility against VERIFIED_CLIENTS ignoring case, so "verified_clients" also
     * counts.
     */
    fun isSelected(): Boolean = "VERIFIED_CLIENTS".equals(visibility, true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdvertCategory
        // A category with a null id equals only itself, never another null-id category.
        return this.id != null && this.id == other.id
    }

    /**
     * A null id counts as 0.
     */
    override fun hashCode(): Int = 217 + (id?.toInt() ?: 0)

    /**
     * Each nullable value is preceded by 1 if present or 0 if null, and booleans are written as 1
     * or 0. createFromParcel must read the values back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        parcel.writeString(name)
        parcel.writeString(visibility)
        parcel.writeString(visibilityMessage)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order!!)
        }
        if (showMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showMessage!!) 1 else 0)
        }
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected!!) 1 else 0)
        }
        parcel.writeParcelable(file, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdvertCategory> {
        override fun createFromParcel(parcel: Parcel): AdvertCategory = AdvertCategory(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readParcelable(AdvertCategory::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<AdvertCategory?> = arrayOfNulls(size)
    }

}
