/*
 * Models the payments block as loading, loaded with an optional debt list, or failed, and makes
 * each state parcelable. Each variant pairs writeToParcel with a CREATOR whose reader must consume
 * exactly what the writer wrote, in the same order.
 */
package ru.velrefen.modern.ui.screens.dashboard.components.payments

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.modern.data.model.AccountPaymentStatus

sealed class PaymentsState : Parcelable {
    object Loading : PaymentsState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The object carries no data. One int is written, and createFromParcel reads it back
            // and discards it before returning the same Loading instance.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Loading> {
                override fun createFromParcel(parcel: Parcel): Loading {
                    parcel.readInt()
                    return Loading
                }

                override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
            }
    }

    data class Success(
        val debts: List<AccountPaymentStatus>?
    ) : PaymentsState() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Layout: 0 for a null list; otherwise 1, the size, then each payment in order. Two
            // debts write 1, 2, payment, payment. An empty list writes 1, 0 and reads back as an
            // empty list, not null.
            if (debts == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(debts.size)
                debts.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Success> {
                // Reads the flag, then the count, then that many payments, mirroring
                // writeToParcel. Any mismatch would misread every later value in the parcel.
                override fun createFromParcel(parcel: Parcel): Success =
                    Success(
                        debts = if (parcel.readInt() == 0) null
                        else List(parcel.readInt()) { AccountPaymentStatus.CREATOR.createFromParcel(parcel) }
                    )

                override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Written and read the same way as Loading: one int out, one int read back.
     */
    object Error : PaymentsState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    parcel.readInt()
                    return Error
                }

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
    }
}
