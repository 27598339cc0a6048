/*
 * Carries a meter's summary fields for display and parcels them in one fixed order, which
 * createFromParcel reads back in the same sequence.
 */
package ru.velrefen.modern.ui.screens.meters.common

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.core.domain.common.UiText

data class MeterShortInfoState(
    val meterId: Long = 0,
    val meterName: UiText = UiText.DynamicString(""),
    val meterNumber: String = "",
    val meterImageResId: Int = 0,
    val meterUnitResId: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(meterId)
        // writeParcelable records the UiText's class name along with its data, which is why
        // reading it back needs a class loader.
        parcel.writeParcelable(meterName, flags)
        parcel.writeString(meterNumber)
        parcel.writeInt(meterImageResId)
        parcel.writeInt(meterUnitResId)
    }

    companion object CREATOR : Parcelable.Creator<MeterShortInfoState> {
        override fun createFromParcel(parcel: Parcel): MeterShortInfoState = with(parcel) {
            MeterShortInfoState(
                meterId = readLong(),
                meterName = readParcelable(MeterShortInfoState::class.java.classLoader)!!,
                meterNumber = readString()!!,
                meterImageResId = readInt(),
                meterUnitResId = readInt(),
            )
        }

        override fun newArray(size: Int): Array<MeterShortInfoState?> = arrayOfNulls(size)
    }
}
