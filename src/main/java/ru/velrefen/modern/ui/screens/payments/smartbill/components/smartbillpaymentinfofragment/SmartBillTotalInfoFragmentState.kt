/*
 * Holds the state of the smart bill total info fragment (a loading flag, an optional payment type,
 * a personal account, an address and a sum) and writes it to an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so any field change must update both.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbillpaymentinfofragment

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.model.PaymentInfoServiceType

/**
 * The defaults describe a screen that is still loading and has no data yet.
 */
data class SmartBillTotalInfoFragmentState(
    val isLoading: Boolean = true,
    val paymentType: PaymentInfoServiceType? = null,
    val personalAccount: String = "",
    val address: String = "",
    val sum: Double = 0.0
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SmartBillTotalInfoFragmentState> = Creator()
    }

    class Creator : Parcelable.Creator<SmartBillTotalInfoFragmentState> {
        override fun createFromParcel(parcel: Parcel): SmartBillTotalInfoFragmentState {
            return SmartBillTotalInfoFragmentState(
                isLoading = parcel.readInt() != 0,
                paymentType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The constant is restored by its name, so renaming a constant breaks reading
                    // parcels written under the old name.
                    PaymentInfoServiceType.valueOf(parcel.readString()!!)
                },
                personalAccount = parcel.readString()!!,
                address = parcel.readString()!!,
                sum = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SmartBillTotalInfoFragmentState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        // A null type writes only 0 and no string, which matches the flag check in
        // createFromParcel.
        if (paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(paymentType.name)
        }
        parcel.writeString(personalAccount)
        parcel.writeString(address)
        parcel.writeDouble(sum)
    }
}
