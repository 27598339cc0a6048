/*
 * Bundles an account number, the receipt-by-mail and auto-payment flags and a PaymentInfo into one
 * Parcelable. Booleans travel as ints, 1 for true, and the PaymentInfo is written inline after
 * them. The Creator must read the values back in exactly this order.
 */
package ru.velrefen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentType(
    val accountNumber: String,
    val isReceiptSendingByMail: Boolean,
    val isAutoPaymentActivated: Boolean,
    val paymentInfo: PaymentInfo
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accountNumber)
        dest.writeInt(if (this.isReceiptSendingByMail) 1 else 0)
        dest.writeInt(if (this.isAutoPaymentActivated) 1 else 0)
        // The PaymentInfo is written last and read last by Creator, so any new field has to be
        // added in the same place on both sides.
        paymentInfo.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(source: Parcel): PaymentType {
            return PaymentType(
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                PaymentInfo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PaymentType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentType> = Creator()
    }
}
