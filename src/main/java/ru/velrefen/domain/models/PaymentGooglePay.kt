/*
 * Carries an optional payment result: a success flag, a message, a code, and several string fields
 * including a redirect. It is made Parcelable by hand. The nullable Boolean and Int are each
 * written as a 0/1 presence flag followed by the value. Strings go directly through writeString,
 * which stores null itself.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

class PaymentGooglePay
    (
    val result: Boolean? = null,
    val message: String? = null,
    val code: Int? = null,
    val md: String? = null,
    val acsUrl: String? = null,
    val termUrl: String? = null,
    val paReq: String? = null,
    val promoRedirect: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (result == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int: 1 for true and 0 for false.
            out.writeInt(if (result) 1 else 0)
        }
        out.writeString(message)
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }
        out.writeString(md)
        out.writeString(acsUrl)
        out.writeString(termUrl)
        out.writeString(paReq)
        out.writeString(promoRedirect)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentGooglePay> {
            // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order.
            // The second readInt in each conditional runs only when its flag is non-zero, which
            // keeps later positions aligned when result or code is null.
            override fun createFromParcel(parcel: Parcel): PaymentGooglePay {
                return PaymentGooglePay(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentGooglePay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
