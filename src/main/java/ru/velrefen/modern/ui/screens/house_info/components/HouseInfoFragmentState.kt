/*
 * Holds the UI state of the house info screen as either a data-less Loading marker or a Loaded
 * snapshot, and moves it through an Android Parcel by hand. Each variant's writeToParcel and its
 * creator's createFromParcel form a pair that must write and read the same values in the same
 * order. Loading writes one int and reads it back. Loaded writes six nullable strings, then a
 * presence flag and the nested additional data, then a presence flag, a count and each document.
 */
package ru.velrefen.modern.ui.screens.house_info.components

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.velrefen.domain.models_old.Document

sealed class HouseInfoFragmentState : Parcelable {

    /**
     * Loading carries no data; the int written here is read and discarded, so the parcel position
     * advances the same amount on both sides and the same singleton is returned.
     */
    object Loading : HouseInfoFragmentState(), Parcelable {

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = Creator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Loaded(
        val imageUrl: String? = null,
        val name: String? = null,
        val description: String? = null,
        val phoneNumber: String? = null,
        val email: String? = null,
        val website: String? = null,
        val additionalHouseInfoFragmentData: AdditionalHouseInfoFragmentData? = null,
        val documentsList: List<Document>? = null,
    ) : HouseInfoFragmentState() {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(phoneNumber)
            parcel.writeString(email)
            parcel.writeString(website)
            // A 0/1 flag comes before the nested object so the reader can tell null from present;
            // null writes only 0.
            if (additionalHouseInfoFragmentData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                additionalHouseInfoFragmentData.writeToParcel(parcel, flags)
            }
            if (documentsList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count comes first so the reader knows how many entries to read: two
                // documents write 1, 2, doc, doc, and an empty list writes 1, 0, which reads back
                // as empty rather than null.
                parcel.writeInt(documentsList.size)
                documentsList.forEach { parcel.writeParcelable(it, flags) }
            }
        }

        /**
         * A companion named CREATOR compiles to the static Loaded.CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<Loaded> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Loaded {
                // All six fields are strings, so reordering these reads would silently swap values
                // rather than fail.
                val imageUrl = parcel.readString()
                val name = parcel.readString()
                val description = parcel.readString()
                val phoneNumber = parcel.readString()
                val email = parcel.readString()
                val website = parcel.readString()
                // The creator used here must consume exactly what
                // AdditionalHouseInfoFragmentData.writeToParcel wrote above.
                val additionalHouseInfoFragmentData = if (parcel.readInt() == 0) null
                else parcelableCreator<AdditionalHouseInfoFragmentData>().createFromParcel(parcel)
                val documentsList = if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    // Entries are kept as read, including nulls
                    val arrayList = ArrayList<Document?>(size)
                    for (i in 0 until size) {
                        // The class loader of Loaded is used to resolve each Document's class.
                        arrayList.add(parcel.readParcelable(Loaded::class.java.classLoader))
                    }
                    arrayList as List<Document>
                }
                return Loaded(
                    imageUrl = imageUrl,
                    name = name,
                    description = description,
                    phoneNumber = phoneNumber,
                    email = email,
                    website = website,
                    additionalHouseInfoFragmentData = additionalHouseInfoFragmentData,
                    documentsList = documentsList,
                )
            }

            /**
             * Builds typed arrays of Loaded for the framework, with every slot null.
             */
            override fun newArray(size: Int): Array<Loaded?> {
                return arrayOfNulls(size)
            }
        }

    }

}
