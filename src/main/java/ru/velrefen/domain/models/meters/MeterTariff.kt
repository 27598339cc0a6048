/*
 * One tariff reading of a meter: a numeric value, display strings for value and consumption, and a
 * minimum value string. It is parceled by hand through the Parcel constructor and writeToParcel,
 * which share one field order.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.R

data class MeterTariff(
    var value: Double,
    val displayValue: String?,
    val consumptionValue: String?,
    val displayConsumptionValue: String?,
    var minValue: String?,
) : Parcelable {
    /**
     * Reads in writeToParcel order: the double value first, then four strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Maps a zero-based tariff position to a title resource: 0 gives T1 and 1 gives T2. Any other
     * position gives T3, including 2, 5 and negative positions.
     */
    fun getTariffTitle(position: Int): Int {
        return when (position) {
            0 -> R.string.counter_screen_tariff_T1
            1 -> R.string.counter_screen_tariff_T2
            else -> R.string.counter_screen_tariff_T3
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeString(displayValue)
        parcel.writeString(consumptionValue)
        parcel.writeString(displayConsumptionValue)
        parcel.writeString(minValue)
    }

    companion object CREATOR : Parcelable.Creator<MeterTariff> {
        override fun createFromParcel(parcel: Parcel): MeterTariff {
            return MeterTariff(parcel)
        }

        override fun newArray(size: Int): Array<MeterTariff?> {
            return arrayOfNulls(size)
        }
    }
}
