/*
 * Holds one selectable configuration entry with its optional address, personal account and meter
 * indication date, and shows it in a drop-down through its label and sub-label. It moves between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order. A new
 * field must go at the same position in both.
 */
package ru.velrefen.domain.models

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models.meters.MeterIndicationDate
import ru.velrefen.helpers.StringsHelper

data class ConfigurationItem (val id: Long,
                              var name: String?,
                              val nameForClient: String?,
                              val description: String?,
                              val available: Boolean,
                              var address: Address? = null,
                              var personalAccount: PersonalAccount? = null,
                              var meterIndicationDate: MeterIndicationDate?,
                              val relationType: String?,
                              val ableSendMetersEmail: Boolean,
                              val metersWithoutValuesCount: Int,
                              val isAutoVerificationEnable: Boolean,
                              val isPersonalAccountExist: Boolean,
                              var selected: Boolean) : Parcelable, NamedDropDownType {


    /**
     * Reads values in exactly the order writeToParcel writes them. Booleans come back from ints,
     * where any non-zero value means true. The personal account and meter date are parsed only
     * when their marker int is non-zero.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable(ConfigurationItem::class.java.classLoader),
        if (parcel.readInt() == 0) null else PersonalAccount.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MeterIndicationDate.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(nameForClient)
        parcel.writeString(description)
        parcel.writeInt(if (available) 1 else 0)
        // writeParcelable records its own null and type information, so the address needs no
        // separate marker, unlike the next two fields.
        parcel.writeParcelable(address, flags)
        // Marker 0 means absent and 1 means present; the constructor reads this int before
        // deciding whether to parse the object.
        if (personalAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The not-null assertion is needed because the property is a var, so the null check
            // does not smart-cast it.
            personalAccount!!.writeToParcel(parcel, flags)
        }
        if (meterIndicationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meterIndicationDate!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(relationType)
        parcel.writeInt(if (ableSendMetersEmail) 1 else 0)
        parcel.writeInt(metersWithoutValuesCount)
        parcel.writeInt(if (isAutoVerificationEnable) 1 else 0)
        parcel.writeInt(if (isPersonalAccountExist) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null name gives an empty label instead of null.
     */
    override fun getLabel() = name ?: ""

    override fun getSubLabel(): String {
        val fullAddress = address?.location ?: ""
        return StringsHelper.getAddressWithoutCity(fullAddress)
    }

    /**
     * Compares case-insensitively, so "owner" or "Owner" also count; a null relationType gives
     * false.
     */
    fun isOwner() = RELATION_TYPE_OWNER.lowercase() == relationType?.lowercase();

    companion object {
        const val RELATION_TYPE_OWNER = "OWNER"

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurationItem> = object : Parcelable.Creator<ConfigurationItem> {
            override fun createFromParcel(parcel: Parcel): ConfigurationItem {
                return ConfigurationItem(parcel)
            }

            override fun newArray(size: Int): Array<ConfigurationItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
