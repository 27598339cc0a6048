/*
 * Models whether the address selector is hidden or shown, and when shown, which configuration item
 * is selected and which items can be picked. Both states write themselves into a Parcel by hand
 * and rebuild from it, so each CREATOR must read values in exactly the order its writeToParcel
 * writes them.
 */
package ru.velrefen.modern.ui.screens.services.components.address_selector

import android.os.Parcel
import android.os.Parcelable
import ru.velrefen.domain.models_old.ConfigurationItem

sealed class AddressSelectorState : Parcelable {
    object Gone : AddressSelectorState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes one marker int so the parcel is never empty for this state; createFromParcel
            // reads it back and returns the same singleton.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Gone> {
            override fun createFromParcel(parcel: Parcel): Gone = Gone.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Gone?> = arrayOfNulls(size)
        }
    }

    data class Visible(
        val selectedItem: ConfigurationItem? = null,
        val configurationItemsList: List<ConfigurationItem>? = null
    ) : AddressSelectorState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A 0/1 presence flag comes before each nullable field. For example, no selected item
            // and a two-item list write 0, then 1, then 2, then the two items.
            if (selectedItem == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                selectedItem.writeToParcel(parcel, flags)
            }
            if (configurationItemsList == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(configurationItemsList.size)
                configurationItemsList.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Visible> {
                override fun createFromParcel(parcel: Parcel): Visible =
                    Visible(
                        if (parcel.readInt() == 0) null else ConfigurationItem.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else {
                            val size = parcel.readInt()
                            val list = ArrayList<ConfigurationItem>(size)
                            repeat(size) {
                                list.add(ConfigurationItem.CREATOR.createFromParcel(parcel))
                            }

                            list
                        }
                    )

                override fun newArray(size: Int): Array<Visible?> = arrayOfNulls(size)
            }
        }
    }
}
