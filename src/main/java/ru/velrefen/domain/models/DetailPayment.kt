/*
 * Carries one period's charge details and can pass through an Android Parcel, with Gson reading
 * dtPeriod from the "dt_period" key. writeToParcel writes the period, then the list size, then
 * each detail, and createFromParcel reads them back in that same order.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class DetailPayment(
        @SerializedName("dt_period")
        var dtPeriod: String,
        var chargeDetails: List<ChargeDetail>
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DetailPayment> {
        override fun createFromParcel(parcel: Parcel): DetailPayment {
            val dtPeriod = parcel.readString()!!
            // The size written before the details sets how many readParcelable calls follow.
            val size = parcel.readInt()
            val chargeDetails = ArrayList<ChargeDetail?>(size)
            for (i in 0 until size) {
                chargeDetails.add(parcel.readParcelable(DetailPayment::class.java.classLoader))
            }
            // readParcelable is declared nullable, so the list is built nullable and then cast
            // back unchecked.
            @Suppress("UNCHECKED_CAST")
            return DetailPayment(dtPeriod, chargeDetails as List<ChargeDetail>)
        }

        override fun newArray(size: Int): Array<DetailPayment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dtPeriod)
        parcel.writeInt(chargeDetails.size)
        for (chargeDetail in chargeDetails) {
            parcel.writeParcelable(chargeDetail, flags)
        }
    }

}
