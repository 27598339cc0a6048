/*
 * Holds optional statistics and registry details about a house and passes them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree field by
 * field: each nullable number goes out as a presence flag followed by its value, and each string
 * goes out as is. The remaining getters turn the raw values into display text, returning empty
 * strings where a value is missing. isChevronShown counts how many fields are filled in.
 */
package ru.velrefen.data.model

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat
import ru.velrefen.helpers.DatesHelper

data class AdditionalHouseInfo(val livingSpace: Double? = null, val commonSpace: Double? = null,
    var flatsCount: Int? = null, var parkingPlacesCount: Int? = null, var liftsCount: Int? = null,
    var entrancesCount: Int? = null, var floorsCount: Int? = null, var projectedNumber: String? = null,
    var cadastralNumber: String? = null, var dateOfConstruction: String? = null,
    var commissioning: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back positionally, so
     * adding, removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (livingSpace == null) {
            // Flag 0 means null and writes no value. Flag 1 is followed by the value, so a present
            // 0 stays distinct from null.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(livingSpace)
        }
        if (commonSpace == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(commonSpace)
        }
        if (flatsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(flatsCount!!)
        }
        if (parkingPlacesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parkingPlacesCount!!)
        }
        if (liftsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(liftsCount!!)
        }
        if (entrancesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(entrancesCount!!)
        }
        if (floorsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(floorsCount!!)
        }
        // Strings need no flag because writeString records null itself and readString returns it.
        out.writeString(projectedNumber)
        out.writeString(cadastralNumber)
        out.writeString(dateOfConstruction)
        out.writeString(commissioning)
    }

    val flatsCountString: String
        get() {
            return if (flatsCount != null) flatsCount!!.toString() else ""
        }

    val entrancesCountString: String
        get() {
            return if (entrancesCount != null) entrancesCount!!.toString() else ""
        }

    val formattedLivingSpace: String
        get() {
            return try {
                // The "0.##" pattern keeps at most two fraction digits, so 45.678 becomes "45.68
                // м²" and 50.0 becomes "50 м²". A null livingSpace makes format throw
                // IllegalArgumentException, which yields "".
                String.format("%s м²", DecimalFormat("0.##").format(livingSpace))
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

    val formattedCommonSpace: String
        get() {
            return try {
                String.format("%s м²", DecimalFormat("0.##").format(commonSpace))
            } catch (e: IllegalArgumentException) {
                ""
            }
        }

    val formattedDateOfConstruction: String
        get() {
            // The date text passes through two DatesHelper conversions, and a null result from the
            // outer one becomes "".
            return DatesHelper.getClientDate(DatesHelper.getFormattedServerDateWithTimezone(dateOfConstruction)) ?: ""
        }

    val isChevronShown: Boolean
        get() {
            // Numbers count when non-null, and strings count only when non-null and non-empty.
            var count = 0
            if (livingSpace != null) ++count
            if (commonSpace != null) ++count
            if (flatsCount != null) ++count
            if (parkingPlacesCount != null) ++count
            if (liftsCount != null) ++count
            if (entrancesCount != null) ++count
            if (floorsCount != null) ++count
            if (!projectedNumber.isNullOrEmpty()) ++count
            if (!cadastralNumber.isNullOrEmpty()) ++count
            if (!dateOfConstruction.isNullOrEmpty()) ++count
            if (!commissioning.isNullOrEmpty()) ++count
            // The result is true from three filled fields upward. For example, livingSpace,
            // floorsCount and an empty cadastralNumber give a count of 2, so the result is false.
            return count > 2
        }

    companion object CREATOR: Parcelable.Creator<AdditionalHouseInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalHouseInfo {
            // Kotlin evaluates these arguments in the order written, which matches the write
            // order. Each flag is read before its value, and a zero flag skips the value read.
            return AdditionalHouseInfo(livingSpace = if (parcel.readInt() != 0) parcel.readDouble() else null,
                commonSpace = if (parcel.readInt() != 0) parcel.readDouble() else null,
                flatsCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                parkingPlacesCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                liftsCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                entrancesCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                floorsCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                projectedNumber = parcel.readString(),
                cadastralNumber = parcel.readString(),
                dateOfConstruction = parcel.readString(),
                commissioning = parcel.readString())
        }

        override fun newArray(size: Int): Array<AdditionalHouseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
