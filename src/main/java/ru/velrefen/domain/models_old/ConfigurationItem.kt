/*
 * Models a selectable entry that carries identity fields, an address, a personal account, a
 * meter-indication date and several optional flags, shown in a drop-down through NamedDropDownType
 * and passed between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must always change together. Each
 * nullable non-String field is preceded by an int marker, 0 for null and 1 for present. Nested
 * objects are written inline into the same parcel.
 */
package ru.velrefen.domain.models_old

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.domain.models_old.meters.MeterIndicationDate
import ru.velrefen.helpers.StringsHelper

/**
 * As a data class, equals and hashCode include selected, so two items that differ only in
 * selection compare unequal.
 */
data class ConfigurationItem(
        val id: Long? = null,
        var name: String? = null,
        val nameForClient: String? = null,
        val description: String? = null,
        val available: Boolean? = false,
        var address: Address? = null,
        var personalAccount: PersonalAccount? = null,
        var meterIndicationDate: MeterIndicationDate? = null,
        val relationType: String? = null,
        val ableSendMetersEmail: Boolean? = false,
        val metersWithoutValuesCount: Int? = null,
        val isAutoVerificationEnable: Boolean? = false,
        val isPersonalAccountExist: Boolean? = false,
        var selected: Boolean = false
) : Parcelable, NamedDropDownType {
    /**
     * A null name gives an empty label, not null.
     */
    override fun getLabel(): String = name ?: ""

    /**
     * A missing address or location passes "" to the helper, so this returns the same value as
     * addressWithoutCity().
     */
    override fun getSubLabel(): String = StringsHelper.getAddressWithoutCity(address?.location ?: "")

    fun addressWithoutCity(): String {
        return StringsHelper.getAddressWithoutCity(address?.location ?: "")
    }

    /**
     * Recomputed on each access; a null relationType never matches, so it yields false.
     */
    val isOwner: Boolean
        get() {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so "owner" and
            // "Owner" both match "OWNER".
            return RELATION_TYPE_OWNER.lowercase(Locale.ROOT) == relationType?.lowercase(Locale.ROOT)
        }

    /**
     * Strings and selected are read directly, with no marker. For id, a marker of 0 gives null;
     * otherwise a long follows. Nullable Booleans read a marker and then an int, where nonzero
     * means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readLong() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PersonalAccount.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else MeterIndicationDate.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    /**
     * Example: id = 5 writes 1 then 5L, while a null id writes only 0, so the reader skips
     * readLong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(name)
        parcel.writeString(nameForClient)
        parcel.writeString(description)
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (available) 1 else 0)
        }
        // Copying the var property into a local lets Kotlin smart-cast it to non-null; the same
        // pattern is used for personalAccount and meterIndicationDate.
        val address = this.address
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        val personalAccount = this.personalAccount
        if (personalAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalAccount.writeToParcel(parcel, flags)
        }
        val meterIndicationDate = this.meterIndicationDate
        if (meterIndicationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meterIndicationDate.writeToParcel(parcel, flags)
        }
        parcel.writeString(relationType)
        if (ableSendMetersEmail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ableSendMetersEmail) 1 else 0)
        }
        // The marker keeps zero distinct from null: null writes [0], while a count of 0 writes [1,
        // 0].
        if (metersWithoutValuesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(metersWithoutValuesCount)
        }
        if (isAutoVerificationEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutoVerificationEnable) 1 else 0)
        }
        if (isPersonalAccountExist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPersonalAccountExist) 1 else 0)
        }
        // selected is non-nullable, so it is written last with no marker.
        parcel.writeInt(if (selected) 1 else 0)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Compared case-insensitively in isOwner.
         */
        const val RELATION_TYPE_OWNER = "OWNER"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigurationItem> {
            override fun createFromParcel(parcel: Parcel): ConfigurationItem {
                return ConfigurationItem(parcel)
            }

            override fun newArray(size: Int): Array<ConfigurationItem?> {
                // Returns an array of nulls for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
