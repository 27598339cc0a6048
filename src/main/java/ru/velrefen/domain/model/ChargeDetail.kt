/*
 * Carries the fifteen string fields of one charge line so Android can pass it between components
 * as a Parcel. writeToParcel writes every field in declaration order, and the Parcel constructor
 * reads them back in that same order. Adding, removing or reordering a field therefore means
 * changing both lists together, or values land in the wrong properties.
 */
package ru.velrefen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChargeDetail(
    val nameService: String = "",
    val nameMeasureUnit: String = "",
    val nnCounter: String = "",
    val vlChargedVolume: String = "",
    val vlTariff: String = "",
    val smCharged: String = "",
    val smBenefits: String = "",
    val smTotal: String = "",
    val vlCounter: String = "",
    val nnPu: String = "",
    val smRecalculations: String = "",
    val smStart: String = "",
    val smStateDuty: String = "",
    val smPayed: String = "",
    val smPenalty: String = ""
) : Parcelable {
    /**
     * Reads the strings by position. A null read would throw through !!, but writeToParcel only
     * writes the non-null String fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * flags is passed on nowhere, because every field is a plain string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameService)
        parcel.writeString(nameMeasureUnit)
        parcel.writeString(nnCounter)
        parcel.writeString(vlChargedVolume)
        parcel.writeString(vlTariff)
        parcel.writeString(smCharged)
        parcel.writeString(smBenefits)
        parcel.writeString(smTotal)
        parcel.writeString(vlCounter)
        parcel.writeString(nnPu)
        parcel.writeString(smRecalculations)
        parcel.writeString(smStart)
        parcel.writeString(smStateDuty)
        parcel.writeString(smPayed)
        parcel.writeString(smPenalty)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChargeDetail> {
        override fun createFromParcel(parcel: Parcel): ChargeDetail {
            return ChargeDetail(parcel)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<ChargeDetail?> {
            return arrayOfNulls(size)
        }
    }
}
