/*
 * Wraps two Parcelable values in one Parcelable pair so they can be written to and read from a
 * Parcel together.
 */
package ru.velrefen.core.domain.common

import android.os.Parcel
import android.os.Parcelable

data class PairParcelable<A : Parcelable, B : Parcelable>(
    val first: A,
    val second: B
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order matters: first is written before second, and createFromParcel reads them back in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(first, flags)
        out.writeParcelable(second, flags)
    }

    companion object CREATOR : Parcelable.Creator<PairParcelable<*, *>> {
        /**
         * Both values are loaded with this class's class loader, and !! throws if either comes
         * back null. The restored pair is typed only as Parcelable, Parcelable.
         */
        override fun createFromParcel(parcel: Parcel) = PairParcelable<Parcelable, Parcelable>(
            parcel.readParcelable(PairParcelable::class.java.classLoader)!!,
            parcel.readParcelable(PairParcelable::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<PairParcelable<*, *>?> {
            return arrayOfNulls(size)
        }
    }
}
