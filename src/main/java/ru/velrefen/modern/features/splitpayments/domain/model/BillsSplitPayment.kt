/*
 * Carries a payment sum, the ids of the bills it covers and optional terminal data through an
 * Android Parcel. Creator reads the fields back in exactly the order that writeToParcel writes
 * them.
 */
package ru.velrefen.modern.features.splitpayments.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.data.model.ClientTerminal

data class BillsSplitPayment(
    val sum: Double,
    val billsId: List<Int>,
    val paymoInfo: ClientTerminal? = null
) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(sum)
        // The count is written before the ids so that the reader knows how many ints follow. For
        // example, [4, 9] is written as 2, 4, 9.
        out.writeInt(billsId.size)
        for (element in billsId) out.writeInt(element)
        // A 0 or 1 flag tells createFromParcel whether ClientTerminal data follows.
        if (paymoInfo == null) out.writeInt(0)
        else {
            out.writeInt(1)
            paymoInfo.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0


    class Creator : Parcelable.Creator<BillsSplitPayment> {
        override fun createFromParcel(parcel: Parcel): BillsSplitPayment {
            val sum = parcel.readDouble()
            val billsId = mutableListOf<Int>()
            // The range bound is read once, before the loop starts, so the count is consumed ahead
            // of the ids.
            for (i in 0 until parcel.readInt()) {
                billsId.add(parcel.readInt())
            }
            val paymoInfo =
                if (parcel.readInt() == 0) {
                    null
                } else parcelableCreator<ClientTerminal>().createFromParcel(parcel)
            return BillsSplitPayment(
                sum, billsId, paymoInfo
            )
        }

        override fun newArray(size: Int): Array<BillsSplitPayment?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillsSplitPayment> = Creator()
    }
}
