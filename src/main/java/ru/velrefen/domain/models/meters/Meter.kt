/*
 * Models a meter that Gson fills from the JSON keys in the @SerializedName annotations. The raw
 * fields stay private and nullable, and public getters replace null with "", 0 or false. Derived
 * properties map the type and unit strings to enums, falling back when nothing matches, and build
 * display text from resources through App.context. Two meters are equal when their ids match,
 * whatever their other values.
 */
package ru.velrefen.domain.models.meters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.helpers.DatesHelper
import java.util.Date
import java.util.Locale

@Parcelize
data class Meter(
    @SerializedName("id")
    private val _id: Long,
    @SerializedName("name")
    private val _name: String?,
    @SerializedName("type")
    private val _type: String?,
    @SerializedName("number")
    private var _number: String?,
    @SerializedName("configurationItemId")
    private val _configurationItemId: Int?,
    @SerializedName("capacity")
    private val _capacity: String?,
    @SerializedName("unit")
    private val _unit: String?,
    @SerializedName("isAttorney")
    private val _isAttorney: Boolean?,
    @SerializedName("attorneyDeadline")
    private val _attorneyDeadline: String?,
    @SerializedName("tariffCount")
    private val _tariffCount: Int,
    @SerializedName("isSystem")
    private val _isSystem: Boolean?,
    @SerializedName("lastValue")
    private var _lastValue: MeterValue?,
    var configurationItem: ConfigurationItem? = null,
    var changedName: String? = null
) : Parcelable {

    val id: Long
        get() = _id

    val name: String
        get() = _name ?: ""

    val type: String
        get() = _type ?: ""

    val number: String
        get() = _number ?: ""

    val configurationItemId: Int
        get() = _configurationItemId ?: 0

    val capacity: String
        get() = _capacity ?: ""

    val unit: String
        get() = _unit ?: ""

    val isAttorney: Boolean
        get() = _isAttorney ?: false

    val attorneyDeadline: String
        get() = _attorneyDeadline ?: ""

    val tariffCount: Int
        get() = _tariffCount
            
    val lastValue: MeterValue?
        get() = _lastValue

    /**
     * Uses the localized "no value" text when there is no last value or its processedStatus is
     * null.
     */
    val status: String
        get() {
            return _lastValue?.processedStatus
                ?: App.context.getString(R.string.counter_screen_status_no_value)
        }

    /**
     * With number "123" this gives the number-sign resource, a space, then 123. An empty number
     * leaves only the sign and a trailing space.
     */
    val numberText: String
        get() = String.format(Locale.US, "%s %s", App.context.getString(R.string.number_sign), number)

    val attorneyDeadlineObject: Date?
        get() = DatesHelper.initDatesFirstDay(attorneyDeadline)

    /**
     * Compares the type string with each entry's key. An empty or unknown type gives ELECTRICITY.
     */
    val meterType: MeterType
        get() = MeterType.entries.firstOrNull { it.key == type } ?: MeterType.ELECTRICITY

    val meterUnit: MeterUnit
        get() {
            // valueOf needs the exact constant name, so an empty or unknown unit throws and is
            // mapped to METERS.
            return try {
                MeterUnit.valueOf(unit)
            } catch (e: IllegalArgumentException) {
                MeterUnit.METERS
            }
        }

    /**
     * Reads the values by position in primary-constructor order. The thirteenth value fills
     * configurationItem, and changedName keeps its default null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(MeterValue::class.java.classLoader),
        parcel.readParcelable(ConfigurationItem::class.java.classLoader)
    )

    val meterName: String
        get() {
            val changed = changedName
            // A null or blank name such as "  " falls back to the full-name resource of the meter
            // type.
            return if (changed.isNullOrBlank()) {
                App.context.resources.getString(meterType.fullNameRes)
            } else changed
        }

    override fun equals(other: Any?): Boolean {
        // Only the id is compared, so sets and list lookups treat two meters with the same id as
        // one.
        return other is Meter && id == other.id
    }

    override fun hashCode(): Int {
        // Keeps only the low 32 bits of the id. Equal ids still give equal hashes, which keeps it
        // consistent with equals.
        return id.toInt()
    }
}
