/*
 * Holds the display text for one payment detail row, plus whether that row is expanded, and makes
 * it Parcelable by hand. writeToParcel stores the flag as an int and then the fifteen strings in
 * declaration order. CREATOR reads them back in exactly that order, so the two sequences must
 * always stay in step.
 */
package ru.velrefen.modern.ui.screens.payments.smartbill.components.smartbilltabs

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field has a default, so DetailsPaymentItemState() gives a collapsed row whose texts are
 * all empty strings.
 */
data class DetailsPaymentItemState(
    val isExpanded: Boolean = false,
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
    val smPenalty: String = "",
) : Parcelable {
    /**
     * Returns 0 because only an int and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // true is written as 1 and false as 0, and createFromParcel treats any nonzero int as
        // true.
        parcel.writeInt(if (isExpanded) 1 else 0)
        // When a field is added, add its write here and its read at the same position in
        // createFromParcel, or every later value shifts.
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsPaymentItemState> =
            object : Parcelable.Creator<DetailsPaymentItemState> {
                override fun createFromParcel(parcel: Parcel): DetailsPaymentItemState {
                    // Each readString is forced non-null because writeToParcel only writes
                    // non-null properties; a parcel holding a null string throws here instead.
                    return DetailsPaymentItemState(
                        isExpanded = parcel.readInt() != 0,
                        nameService = parcel.readString()!!,
                        nameMeasureUnit = parcel.readString()!!,
                        nnCounter = parcel.readString()!!,
                        vlChargedVolume = parcel.readString()!!,
                        vlTariff = parcel.readString()!!,
                        smCharged = parcel.readString()!!,
                        smBenefits = parcel.readString()!!,
                        smTotal = parcel.readString()!!,
                        vlCounter = parcel.readString()!!,
                        nnPu = parcel.readString()!!,
                        smRecalculations = parcel.readString()!!,
                        smStart = parcel.readString()!!,
                        smStateDuty = parcel.readString()!!,
                        smPayed = parcel.readString()!!,
                        smPenalty = parcel.readString()!!,
                    )
                }

                // Array slots start as null and are filled by the caller.
                override fun newArray(size: Int): Array<DetailsPaymentItemState?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
