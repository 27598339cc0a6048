/*
 * Holds house details mapped from JSON by Gson and carries them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order: five strings, then the additional info, documents and photos, each after an int flag that
 * marks null or present. The nested additional info is written and read directly through its own
 * writeToParcel and CREATOR. The two lists are written as a size followed by one writeParcelable
 * entry per element.
 */
package ru.velrefen.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.velrefen.domain.models_old.AttachedFile
import ru.velrefen.domain.models_old.Document
import ru.velrefen.helpers.phone.PhoneNumberHelper

data class HouseInfo(
    @SerializedName("name") val houseName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("url") val website: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("additionalInfo") val additionalHouseInfo: AdditionalHouseInfo? = null,
    @SerializedName("documents") val documents: List<Document>? = null,
    @SerializedName("photos") val photos: List<AttachedFile>? = null,
) : Parcelable {

    companion object {
        /**
         * Length limit for the short description: a 500-character description counts as short, a
         * 501-character one as long.
         */
        const val SHORT_DESCRIPTION_LENGTH = 500

        @JvmField
        val CREATOR: Parcelable.Creator<HouseInfo> = object : Parcelable.Creator<HouseInfo> {
            // Lists are written element by element with writeParcelable, so they are read back the same way
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): HouseInfo =
                HouseInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) AdditionalHouseInfo.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) {
                        // The size follows the presence flag, and the list is created with that
                        // capacity.
                        val size = source.readInt()
                        ArrayList<Document?>(size).apply {
                            // Each element is read with HouseInfo's class loader, in the order
                            // writeToParcel wrote it.
                            repeat(size) { add(source.readParcelable(HouseInfo::class.java.classLoader)) }
                        } as List<Document>
                    } else null,
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        ArrayList<AttachedFile?>(size).apply {
                            repeat(size) { add(source.readParcelable(HouseInfo::class.java.classLoader)) }
                        } as List<AttachedFile>
                    } else null
                )

            // Required by Parcelable.Creator; the array starts filled with nulls.
            override fun newArray(size: Int): Array<HouseInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * The test is strictly greater than, so a description of exactly SHORT_DESCRIPTION_LENGTH
     * characters is not trimmed.
     */
    private fun isDescriptionLong() =
        description != null && description.length > SHORT_DESCRIPTION_LENGTH

    private val shortDescription: String? get() = when {
        description == null -> null
        // For example, an 800-character description keeps indices 0 to 499, which is the first 500
        // characters.
        isDescriptionLong() -> description.substring(0, SHORT_DESCRIPTION_LENGTH)
        else -> description
    }

    /**
     * Yields an empty string rather than null when no phone is set.
     */
    val formattedPhone: String get() =
        if (phone != null) PhoneNumberHelper.getInternationalPhone(phone) else ""

    override fun describeContents() = 0

    /**
     * Any field added, removed or reordered here must be changed the same way in createFromParcel,
     * or every later read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(houseName)
            writeString(description)
            writeString(phone)
            writeString(website)
            writeString(email)
            // A flag of 0 means null; 1 means the nested object's fields follow inline, with no
            // class header, because the reader calls AdditionalHouseInfo.CREATOR directly.
            if (additionalHouseInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                additionalHouseInfo.writeToParcel(this, flags)
            }
            if (documents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes first so that createFromParcel knows how many elements to read.
                writeInt(documents.size)
                for (document in documents) {
                    writeParcelable(document, flags)
                }
            }
            if (photos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(photos.size)
                for (photo in photos) {
                    writeParcelable(photo, flags)
                }
            }
        }
    }
}
