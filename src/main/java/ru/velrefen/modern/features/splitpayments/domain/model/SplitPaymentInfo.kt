/*
 * Moves four optional lists of integer ids through an Android Parcel. Each list is written as a
 * presence flag, followed by its size and its elements when it is present. Creator reads the four
 * blocks back in the same fixed order, so the block order in writeToParcel and createFromParcel
 * must stay aligned. An empty list comes back as flag 1 with size 0, which keeps it distinct from
 * null.
 */
package ru.velrefen.modern.features.splitpayments.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SplitPaymentInfo(
    val configurationItemsId: List<Int>? = null,
    val configurationItemsIdWithLife: List<Int>? = null,
    val configurationItemsIdWithHouse: List<Int>? = null,
    val billsId: List<Int>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout for each list is 0 for null, or otherwise 1, then the size, then the
        // elements. For example, [5, 7] writes 1, 2, 5, 7.
        if (configurationItemsId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(configurationItemsId.size)
            configurationItemsId.forEach {
                out.writeInt(it)
            }
        }
        if (configurationItemsIdWithLife == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(configurationItemsIdWithLife.size)
            configurationItemsIdWithLife.forEach {
                out.writeInt(it)
            }
        }
        if (configurationItemsIdWithHouse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(configurationItemsIdWithHouse.size)
            configurationItemsIdWithHouse.forEach {
                out.writeInt(it)
            }
        }
        // billsId is written last, so it must also be the last list read.
        if (billsId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(billsId.size)
            billsId.forEach {
                out.writeInt(it)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SplitPaymentInfo> {
        override fun createFromParcel(parcel: Parcel): SplitPaymentInfo {
            // The flag is read first, and the size and that many ints are consumed only when the
            // flag is non-zero.
            val conId =
                if (parcel.readInt() == 0) null
                else {
                    // MutableList calls its initializer once per index in ascending order, so the
                    // elements come back in the order they were written.
                    MutableList(parcel.readInt()) {
                        parcel.readInt()
                    }
                }
            val conIdLife =
                if (parcel.readInt() == 0) null
                else {
                    MutableList(parcel.readInt()) {
                        parcel.readInt()
                    }
                }
            val conIdHouse =
                if (parcel.readInt() == 0) null
                else {
                    MutableList(parcel.readInt()) {
                        parcel.readInt()
                    }
                }
            val billsId =
                if (parcel.readInt() == 0) null
                else {
                    MutableList(parcel.readInt()) {
                        parcel.readInt()
                    }
                }
            // The arguments follow both the parameter order and the read order, so each list lands
            // in its own field.
            return SplitPaymentInfo(conId, conIdLife, conIdHouse, billsId)
        }

        override fun newArray(size: Int): Array<SplitPaymentInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitPaymentInfo> = Creator()
    }
}
