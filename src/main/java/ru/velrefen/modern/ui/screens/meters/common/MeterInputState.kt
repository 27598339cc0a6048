/*
 * Holds the meter-input screen's state and flattens it into an Android Parcel so it can be
 * restored field by field. writeToParcel and CREATOR.createFromParcel walk the same field order,
 * so any field added, removed or reordered in one must be changed the same way in the other. Each
 * nullable tariff state travels as an int presence marker, followed by that tariff's own parcel
 * data only when the marker is 1.
 */
package ru.velrefen.modern.ui.screens.meters.common

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models_old.meters.MeterType

data class MeterInputState(
    val meterType: MeterType = MeterType.COLD,
    val tariffCount: Int = 0,
    val tariff1State: MeterTariffState? = null,
    val tariff2State: MeterTariffState? = null,
    val tariff3State: MeterTariffState? = null,
    val maxLengthPrimaryValue: Int = 0,
    val maxLengthSecondaryValue: Int = 0,
    val primaryValues: List<String> = listOf("", "", ""),
    val secondaryValues: List<String> = listOf("", "", ""),
    val inputDescription: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meterType.name)
        parcel.writeInt(tariffCount)
        // Marker 0 means null and nothing follows, while 1 means the tariff's data follows. For
        // example, slots null, set, null are written as 0, 1, the tariff data, then 0.
        if (tariff1State == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tariff1State.writeToParcel(parcel, flags)
        }
        if (tariff2State == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tariff2State.writeToParcel(parcel, flags)
        }
        if (tariff3State == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tariff3State.writeToParcel(parcel, flags)
        }
        parcel.writeInt(maxLengthPrimaryValue)
        parcel.writeInt(maxLengthSecondaryValue)
        parcel.writeStringList(primaryValues)
        parcel.writeStringList(secondaryValues)
        parcel.writeString(inputDescription)
    }

    companion object CREATOR : Parcelable.Creator<MeterInputState> {
        /**
         * Reads values in write order. The !! checks throw NullPointerException on a null string
         * or list, and MeterType.valueOf throws IllegalArgumentException for a name that matches
         * no constant.
         */
        override fun createFromParcel(parcel: Parcel): MeterInputState = with(parcel) {
            MeterInputState(
                meterType = MeterType.valueOf(readString()!!),
                tariffCount = readInt(),
                tariff1State = if (readInt() == 0) null else MeterTariffState.CREATOR.createFromParcel(parcel),
                tariff2State = if (readInt() == 0) null else MeterTariffState.CREATOR.createFromParcel(parcel),
                tariff3State = if (readInt() == 0) null else MeterTariffState.CREATOR.createFromParcel(parcel),
                maxLengthPrimaryValue = readInt(),
                maxLengthSecondaryValue = readInt(),
                primaryValues = createStringArrayList()!!,
                secondaryValues = createStringArrayList()!!,
                inputDescription = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MeterInputState?> = arrayOfNulls(size)
    }
}
