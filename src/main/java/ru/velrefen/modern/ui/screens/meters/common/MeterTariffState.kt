/*
 * Holds one tariff's label, last entered value and optional error text, and implements Parcelable
 * by hand. writeToParcel writes the three strings in a fixed order and Creator reads them back in
 * that same order, so the two must change together. CREATOR is a static field through @JvmField,
 * where Android looks for it.
 */
package ru.velrefen.modern.ui.screens.meters.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Локальное состояние тарифа счётчика.
 */
data class MeterTariffState(
    val label: String = "",
    val lastValue: String = "",
    val errorPrompt: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(lastValue)
        parcel.writeString(errorPrompt)
    }

    class Creator: Parcelable.Creator<MeterTariffState> {
        override fun createFromParcel(parcel: Parcel): MeterTariffState {
            // The first two reads use !!, so a null in the label or lastValue slot throws; only
            // errorPrompt may come back null.
            return MeterTariffState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MeterTariffState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeterTariffState> = Creator()
    }
}
