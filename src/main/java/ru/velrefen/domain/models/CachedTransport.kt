package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.data.model.Transport

/**
 * Transport subclass made Parcelable by writing a single int 1; reading it back consumes that int
 * and returns a fresh CachedTransport. No Transport field values are written, so after a round
 * trip the object holds only what the Transport constructor sets.
 */
class CachedTransport : Transport(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CachedTransport> = object : Parcelable.Creator<CachedTransport> {
            override fun createFromParcel(`in`: Parcel): CachedTransport {
                `in`.readInt()
                return CachedTransport()
            }

            override fun newArray(size: Int): Array<CachedTransport?> {
                return arrayOfNulls(size)
            }
        }
    }
}
