/*
 * Describes one meter with its server fields and mutable state attached later: the last reading,
 * the configuration item and a user-chosen name. It crosses component boundaries as a hand-written
 * Parcelable, so the secondary constructor must read fields in exactly the order writeToParcel
 * writes them. Computed properties turn raw strings into display text and enums, falling back to
 * defaults. Equality and hashing use only id.
 */
package ru.velrefen.domain.model.meters

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.R
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.meters.MeterType
import ru.velrefen.domain.models_old.meters.MeterUnit
import ru.velrefen.helpers.DatesHelper

data class Meter(
    val id: Long,
    val name: String = "",
    val type: String = "",
    var number: String = "",
    val configurationItemId: Int = 0,
    val capacity: String = "",
    val unit: String = "",
    val isAttorney: Boolean = false,
    val attorneyDeadline: String = "",
    val tariffCount: Int = 0,
    val isSystem: Boolean? = null,

    var lastValue: MeterValue? = null,
    var configurationItem: ConfigurationItem? = null,
    var changedName: String? = null,
) : Parcelable {
    /**
     * Reads values in the same order writeToParcel writes them. For each nullable object, an int
     * flag comes first, where 0 means absent. The string reads assert non-null, so a null written
     * for those fields would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<MeterValue>().createFromParcel(parcel),
        if (parcel.readInt() != 0) ConfigurationItem.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    ) {
    }

    /**
     * A user-set changedName wins unless it is null or blank. For example, "  " falls back to the
     * type's full name resource.
     */
    val meterName: UiText
        get() = if (!changedName.isNullOrBlank()) {
            UiText.DynamicString(changedName as String)
        } else {
            UiText.StringResource(meterType.fullNameRes)
        }

    val meterStatus: UiText
        get() = lastValue?.processedStatus
            ?: UiText.StringResource(R.string.counter_screen_status_no_value)

    val attorneyDeadlineObject: Date?
        get() = DatesHelper.initDatesFirstDay(attorneyDeadline)

    /**
     * An empty or unknown type key resolves to ELECTRICITY rather than failing.
     */
    val meterType: MeterType
        get() = MeterType.entries.firstOrNull { this.type == it.key } ?: MeterType.ELECTRICITY

    /**
     * valueOf is case-sensitive and throws on any unknown name, so "meters" or "" resolves to
     * METERS.
     */
    val meterUnit: MeterUnit
        get() = try {
            MeterUnit.valueOf(unit)
        } catch (e: Throwable) {
            MeterUnit.METERS
        }

    /**
     * Two meters with the same id are equal even if their readings or names differ. Any non-Meter
     * is unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Meter) {
            id == other.id
        } else super.equals(other)
    }

    /**
     * The Long id is truncated to Int, so ids that differ by a multiple of 2^32 share a hash. That
     * is allowed, since equality still checks the full id.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(number)
        parcel.writeInt(configurationItemId)
        parcel.writeString(capacity)
        parcel.writeString(unit)
        parcel.writeInt(if (isAttorney) 1 else 0)
        parcel.writeString(attorneyDeadline)
        parcel.writeInt(tariffCount)
        // isSystem takes two ints when set (the flag, then the value) and one int when null, which
        // the constructor mirrors.
        if (isSystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSystem) 1 else 0)
        }
        if (lastValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastValue!!.writeToParcel(parcel, flags)
        }
        if (configurationItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            configurationItem!!.writeToParcel(parcel, flags)
        }
        // Written last and nullable, matching the constructor's final readString.
        parcel.writeString(changedName)
    }

    companion object CREATOR : Parcelable.Creator<Meter> {
        override fun createFromParcel(parcel: Parcel): Meter {
            return Meter(parcel)
        }

        override fun newArray(size: Int): Array<Meter?> {
            return arrayOfNulls(size)
        }
    }
}
