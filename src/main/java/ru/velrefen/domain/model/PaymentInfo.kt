/*
 * Describes one payment as a Parcelable: service type, payment system, balance, rebill flag, email
 * and optional split-payment details. The balance is kept twice, as a Long in hundredths and as
 * the Double it came from. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order with the same presence flags, and nested SplitPaymentInfo data is written and
 * read inline between them.
 */
package ru.velrefen.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs
import kotlin.math.round
import ru.velrefen.modern.features.splitpayments.domain.model.SplitPaymentInfo

data class PaymentInfo(
    var serviceType: PaymentInfoServiceType?,
    var paymentSystem: PaymentSystem? = null,
    private var balance: Long = 0,
    private var balanceDouble: Double = .0,
    var rebill: Boolean = false,
    var email: String = "",
    var splitAdditionalInfo: SplitPaymentInfo? = null
) : Parcelable {
    val isBalanceNegative: Boolean get() = balance < 0

    fun getBalance(): Long {
        return balance
    }

    fun getBalanceDouble(): Double {
        return balanceDouble
    }

    /**
     * Only the Long field changes here; balanceDouble keeps whatever value it had before.
     */
    fun setBalance(balance: Long) {
        this.balance = balance
    }

    // Keeps the amount both in hundredths (rounded) and as the original value
    fun setBalance(balance: Double) {
        // kotlin.math.round sends exact halves to the even neighbour, so 12.346 gives 1235 while
        // an exact 1234.5 would give 1234.
        this.balance = round(balance * 100).toLong()
        this.balanceDouble = balance
    }

    /**
     * abs(Long.MIN_VALUE) overflows and stays negative.
     */
    val absoluteBalance: Long get() = abs(balance)

    val absoluteBalanceDouble: Double get() = abs(balanceDouble)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable field is preceded by an int flag, 0 for null and 1 for present, which
        // createFromParcel checks before reading the value itself.
        if (this.serviceType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.serviceType!!.name)
        }
        if (this.paymentSystem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentSystem!!.name)
        }
        // Both balance forms are written, so a restored object keeps the Long and the Double
        // exactly as they were.
        dest.writeLong(this.balance)
        dest.writeDouble(this.balanceDouble)
        dest.writeInt(if (this.rebill) 1 else 0)
        dest.writeString(this.email)
        if (this.splitAdditionalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes itself straight into the same parcel, so its bytes sit
            // between this flag and whatever follows.
            splitAdditionalInfo!!.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(source: Parcel): PaymentInfo {
            // Kotlin evaluates these arguments left to right, which matches the write order;
            // valueOf throws IllegalArgumentException if a stored name is no longer a constant.
            return PaymentInfo(
                if (source.readInt() == 0) null else PaymentInfoServiceType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else PaymentSystem.valueOf(source.readString()!!),
                source.readLong(),
                source.readDouble(),
                source.readInt() != 0,
                source.readString()!!,
                if (source.readInt() == 0) null else SplitPaymentInfo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = Creator()
    }
}
