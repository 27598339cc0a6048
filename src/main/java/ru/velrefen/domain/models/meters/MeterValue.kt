/*
 * Holds one meter reading as Gson parses it from JSON, with an optional total, up to three tariff
 * readings, the sender and a processing status, and passes it between Android components as a
 * Parcelable. The nullable fields stay private, and the public getters turn null strings into
 * empty ones. The status enum and its display text are derived from those strings. The layout that
 * writeToParcel writes must match CREATOR.createFromParcel field by field.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.helpers.DatesHelper

data class MeterValue(@SerializedName("id") private val _id: String,
                      @SerializedName("total") private val _total: MeterTariff? = null,
                      @SerializedName("tariff1") private val _tariff1: MeterTariff? = null,
                      @SerializedName("tariff2") private val _tariff2: MeterTariff? = null,
                      @SerializedName("tariff3") private val _tariff3: MeterTariff? = null,
                      @SerializedName("sender") private val _sender: Sender? = null,
                      @SerializedName("isAverageValue") private val _isAverageValue: Boolean = false,
                      @SerializedName("receivedDate") private val _receivedDate: String? = "",
                      @SerializedName("status") private var _status: String? = "",
                      @SerializedName("settlementPeriod") private var _settlementPeriod: SettlementPeriod? = null) : Parcelable {
    val id: String
        get() = _id

    val total: MeterTariff?
        get() = _total

    val tariff1: MeterTariff?
        get() = _tariff1

    val tariff2: MeterTariff?
        get() = _tariff2

    val tariff3: MeterTariff?
        get() = _tariff3

    val sender: Sender?
        get() = _sender

    val isAverageValue: Boolean
        get() = _isAverageValue

    /**
     * A null from JSON or a parcel reads as an empty string, so callers never see null here.
     */
    val receivedDate: String
        get() = _receivedDate ?: ""

    val status: String
        get() = _status ?: ""

    val settlementPeriod
        get() = _settlementPeriod

    /**
     * The raw received date goes to DatesHelper, with null passed on as an empty string.
     */
    val receivedDateObject
        get() = DatesHelper.initDatesFirstDay(_receivedDate ?: "")

    val valueStatus: MeterValueStatus
        get() {
            return try {
                // The enum lookup is exact and case-sensitive: "PROCESSED" gives PROCESSED, but
                // "processed" or any other unknown name throws and falls back to UNDEFINED.
                MeterValueStatus.valueOf(status)
            } catch (e: IllegalArgumentException) {
                MeterValueStatus.UNDEFINED
            }
        }

    /**
     * PROCESSING and WITHOUT_SYNC both show the processing message with the received date
     * formatted by DatesHelper. PROCESSED shows its own message, and UNDEFINED gives an empty
     * string.
     */
    val processedStatus: String
        get() = when (valueStatus) {
            MeterValueStatus.PROCESSING, MeterValueStatus.WITHOUT_SYNC -> App.context.getString(R.string.counter_screen_status_processing, DatesHelper.getFormattedDateWithTextMonth(receivedDateObject))
            MeterValueStatus.PROCESSED -> App.context.getString(R.string.counter_screen_status_processed)
            else -> ""
        }

    /**
     * tariffCount picks the tariff slot, 1 to 3, and any other number, including 0, gives an empty
     * string. The total cannot be read through this method.
     */
    fun getValue(tariffCount: Int): String {
        return when (tariffCount) {
            1 -> tariff1?.value.toString()
            2 -> tariff2?.value.toString()
            3 -> tariff3?.value.toString()
            else -> ""
        }
    }

    fun setValue(tariffCount: Int, value: String) {
        when (tariffCount) {
            1 -> tariff1?.value = value.toDouble()
            2 -> tariff2?.value = value.toDouble()
            3 -> tariff3?.value = value.toDouble()
        }
    }

    /**
     * Each nullable object is written as an int flag: 0 means absent, and 1 is followed by the
     * object's own parcel data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        if (_total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _total.writeToParcel(parcel, flags)
        }
        if (_tariff1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _tariff1.writeToParcel(parcel, flags)
        }
        if (_tariff2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _tariff2.writeToParcel(parcel, flags)
        }
        if (_tariff3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _tariff3.writeToParcel(parcel, flags)
        }
        if (_sender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _sender.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (_isAverageValue) 1 else 0)
        parcel.writeString(_receivedDate)
        parcel.writeString(_status)
        // The value is copied into a local because a var property cannot be smart-cast to
        // non-null.
        val period = _settlementPeriod
        if (period == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            period.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor() : this("0")

    /**
     * The tariff, sender and period objects are shared with other, so calling setValue on the copy
     * also changes the original's readings.
     */
    constructor(other: MeterValue) : this(other.id,
            other.total,
            other.tariff1,
            other.tariff2,
            other.tariff3,
            other.sender,
            other.isAverageValue,
            other.receivedDate,
            other.status,
            other.settlementPeriod)

    companion object CREATOR : Parcelable.Creator<MeterValue> {
        override fun createFromParcel(parcel: Parcel): MeterValue {
            // Kotlin evaluates arguments left to right, so each readInt flag is read just before
            // the object it guards, in the same order writeToParcel used. A null id makes !!
            // throw.
            return MeterValue(parcel.readString()!!, if (parcel.readInt() == 0) null else MeterTariff.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MeterTariff.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MeterTariff.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MeterTariff.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Sender.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SettlementPeriod.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MeterValue?> {
            return arrayOfNulls(size)
        }
    }
}
